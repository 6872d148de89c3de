/*
 * Reports whether the device has an active network that is connected or still connecting. The
 * service named by StringTable entry 71 is cast to ConnectivityManager for the check; having no
 * active network, or a caught NetworkException, gives false.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.location.api.StringDecryptor;
import strings.StringTable;

public class NetworkChecker {
    public static boolean isNetworkConnected(Context context) {
        try {
            int pick;
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(StringTable.pick(71, (pick = StringTable.randomInt()) * 3 % pick != 0 ? StringDecryptor.decrypt("", 31) : ""));
            NetworkInfo network = cm.getActiveNetworkInfo();

            if (network != null && network.isConnectedOrConnecting()) {
                return true;
            }
        } catch (NetworkException unused) {
        }
        return false;
    }
}
