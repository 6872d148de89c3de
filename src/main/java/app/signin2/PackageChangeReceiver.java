/*
 * Broadcast receiver that compares the package part of each incoming intent's data URI with a
 * fixed name. On a match it notifies its listener and then unregisters itself. register only
 * records the context that unregister later uses.
 */
package app.signin2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.location.api.StringDecryptor;

public final class PackageChangeReceiver extends BroadcastReceiver {
    private Context context;
    private final PackageChangeListener listener;

    public PackageChangeReceiver(PackageChangeListener listener) {
        this.listener = listener;
    }

    public final synchronized void unregister() {
        if (this.context != null) {
            this.context.unregisterReceiver(this);
        }
        // Clearing the context means any later unregister call does nothing.
        this.context = null;
    }

    public final void register(Context context) {
        try {
            this.context = context;
        } catch (InvalidArgumentException e) {
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String schemeSpecificPart;
        Uri data = intent.getData();
        // An intent without data yields null, which never equals the comparison string, so the
        // broadcast is ignored.
        if (data != null) {
            schemeSpecificPart = data.getSchemeSpecificPart();
        } else {
            schemeSpecificPart = null;
        }
        int randomKey = StringDecryptor.randomKey();
        if (StringDecryptor.decrypt(randomKey * 2 % randomKey == 0 ? "" : StringDecryptor.decrypt("", 83), 108).equals(schemeSpecificPart)) {
            this.listener.onPackageChanged();
            unregister();
        }
    }
}
