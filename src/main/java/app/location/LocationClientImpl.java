/*
 * Connects a BaseGmsClient to a remote location service by overriding the base class hooks for the
 * bind extras, service descriptor, service action, binder conversion and minimum APK version.
 * createServiceInterface turns a binder into an ILocationService. It uses the in-process object
 * when queryLocalInterface returns one, and a LocationServiceProxy otherwise. serviceHolder
 * exposes the connected service through ServiceConnectionHelper, which calls back into this
 * client.
 */
package app.location;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.errors.BaseGmsClient;
import app.errors.ClientSettings;
import api.client.GoogleApiClient;
import app.location.api.StringDecryptor;
import strings.StringTable;

public class LocationClientImpl extends BaseGmsClient {
    private final String accountName;
    /**
     * The helper holds a reference to this client, so its calls reach checkConnected and
     * getService on this same instance.
     */
    protected final ServiceProvider<ILocationService> serviceHolder = new ServiceConnectionHelper(this);

    public LocationClientImpl(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener, String str, ClientSettings clientSettings) {
        super(context, looper, 23, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.accountName = str;
    }

    @Override
    protected Bundle createServiceBundle() {
        try {
            Bundle bundle = new Bundle();
            int step;
            int divisor;
            Bundle result;
            if (Integer.parseInt("0") != 0) {
                step = 13;
                divisor = 256;
                result = null;
            } else {
                divisor = 848;
                step = 10;
                result = bundle;
            }
            int key = 1;
            int seed;
            if (step != 0) {
                seed = divisor / 136;
                key = StringTable.randomKey();
            } else {
                seed = 1;
            }
            // The account name passed to the constructor is stored under the decrypted key, and
            // the filled bundle is then returned; a ServiceBindException anywhere in the block
            // yields null instead.
            bundle.putString(StringTable.decrypt(seed, key * 3 % key != 0 ? StringTable.decrypt(61, "") : ""), this.accountName);
            return result;
        } catch (ServiceBindException ignored) {
            return null;
        }
    }

    @Override
    protected String getServiceDescriptor() {
        int randomKey = StringDecryptor.randomKey();
        String str = "";
        return StringDecryptor.decrypt(3 * randomKey % randomKey == 0 ? str : StringDecryptor.decrypt(str, 73), 156);
    }

    @Override
    protected IInterface createServiceInterface(IBinder iBinder) {
        // A null binder short-circuits to null before any interface lookup is attempted.
        if (iBinder == null) {
            return null;
        }
        try {
            int randomKey = StringDecryptor.randomKey();
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecryptor.decrypt(5 * randomKey % randomKey != 0 ? StringDecryptor.decrypt("", 48) : "", 5));
            // A local object of the right type is used directly with no binder marshalling; any
            // other result, including null, is wrapped in a proxy that talks through the binder.
            return queryLocalInterface instanceof ILocationService ? (ILocationService) queryLocalInterface : new LocationServiceProxy(iBinder);
        } catch (ServiceBindException ignored) {
            return null;
        }
    }

    @Override
    protected String getServiceAction() {
        int randomKey = StringDecryptor.randomKey();
        boolean bool = 5 * randomKey % randomKey != 0;
        return StringDecryptor.decrypt(bool ? StringTable.decrypt(6, "") : "", 75);
    }

    @Override
    public int getMinApkVersion() {
        // Returned unchanged as the minimum service version this client declares.
        return 11925000;
    }
}
