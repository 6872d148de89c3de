/*
 * Receives binder transactions for CallbackInterface and routes them to the subclass's own
 * implementation. Codes 1 and 2 each read one strong binder from the incoming parcel, turn it into
 * an ItemService through ItemServiceStub.asInterface, and call getFirstResult or getSecondResult
 * on this object. The returned RemoteLifecycle is written to the reply after the no-exception
 * header. Any other code returns false and leaves the reply untouched.
 */
package app.remote;

import android.os.IBinder;
import android.os.Parcel;

import app.handle.RemoteLifecycle;
import app.ipc.ItemService;
import app.ipc.ItemServiceStub;
import app.ipc.ParcelUtils;
import app.ipc.RemoteStub;
import app.location.api.StringDecryptor;

/**
 * Binder stub that dispatches incoming transactions to {@link CallbackInterface}.
 */
public abstract class CallbackStub extends RemoteStub implements CallbackInterface {
    public CallbackStub() {
        super(descriptor());
    }

    // The key has to be read once before the super call, so the value is built here.
    private static String descriptor() {
        // Which operand reaches the outer decrypt depends on whether key * 3 divides evenly by
        // key; the chosen text is then decrypted with 32.
        int key = StringDecryptor.randomKey();
        return StringDecryptor.decrypt(key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 46), 32);
    }

    @Override
    protected final boolean dispatch(int transactionCode, Parcel parcel, Parcel reply, int flags) {
        // Written to the reply as is; each handled case overwrites it with its callback's result,
        // which may itself be null.
        RemoteLifecycle iObjectWrapper = null;
        switch (transactionCode) {
            default: {
                // Returning false tells Binder the code is not handled, so no reply header or
                // payload is written.
                return false;
            }
            case 1: {
                IBinder iBinder = parcel.readStrongBinder();
                int step;
                ItemService service;
                CallbackInterface callback;
                // Integer.parseInt("0") yields 0, so the else branch runs: service is converted,
                // callback is this, and step 11 lets the call below run.
                if (Integer.parseInt("0") != 0) {
                    step = 6;
                    service = null;
                    callback = null;
                } else {
                    service = ItemServiceStub.asInterface(iBinder);
                    callback = this;
                    step = 11;
                }
                if (step != 0) {
                    iObjectWrapper = callback.getFirstResult(service);
                }
                break;
            }
            case 2: {
                IBinder iBinder = parcel.readStrongBinder();
                int step;
                ItemService service;
                CallbackInterface callback;
                // Same path as case 1: the else branch sets step to 3, so getSecondResult is
                // called.
                if (Integer.parseInt("0") != 0) {
                    step = 10;
                    service = null;
                    callback = null;
                } else {
                    service = ItemServiceStub.asInterface(iBinder);
                    callback = this;
                    step = 3;
                }
                if (step != 0) {
                    iObjectWrapper = callback.getSecondResult(service);
                }
                break;
            }
        }

        // The header must come before the payload because the caller reads the exception status
        // first, then the interface binder.
        reply.writeNoException();
        ParcelUtils.writeStrongInterface(reply, iObjectWrapper);
        // True marks the transaction as handled for both codes 1 and 2.
        return true;
    }
}
