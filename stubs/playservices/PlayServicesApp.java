/*
 * Stand-in for the Google Play services app, which is not here. Under Robolectric it puts the Play
 * services package into the package manager, enabled and at the version the app's own Play
 * services client asks for, so the client's availability check finds Play services installed.
 * No location service stands in behind it: the client's bind to that service stops before it
 * starts, at its blank hidden bind action and package (see the README, "Where a run stops").
 */
package playservices;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class PlayServicesApp {
    private PlayServicesApp() {
    }

    public static void install(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE;
        info.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        // Only a bare package record is installed here, with no services, components or
        // signatures, unlike the real Play services app.
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
