/*
 * Declares three result callbacks and a binder stub that decodes incoming transactions into them,
 * so a remote service can answer by calling back into this process. Each transaction code maps to
 * one callback, and the stub reads arguments in a fixed order that the sender must match.
 */
package app.errors;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.ParcelUtils;
import app.location.BinderStub;
import app.location.api.StringDecryptor;
import app.strings.StringTable;

public interface ResultCallback extends IInterface {
    void onBundleResult(int i, Bundle bundle);

    void onServiceBundleResult(int i, IBinder iBinder, Bundle bundle);

    void onServiceResult(int i, IBinder iBinder, BundleItemsParcel bundleItemsParcel);

    public static abstract class ResultCallbackStub extends BinderStub implements ResultCallback {
        public ResultCallbackStub() {
            super(descriptor());
        }

        // Resolves the interface descriptor handed to the binder stub
        private static String descriptor() {
            int seed = StringTable.seed();
            return StringTable.lookup(775, seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt("", 100));
        }

        /**
         * Codes other than 1, 2 and 3 return false without touching reply; each handled code ends
         * by writing the no-exception marker, which the caller's readException then reads as
         * success.
         */
        @Override // app.binder.BinderStub
        protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
            String state = "0";
            String nextState = "0";
            BundleItemsParcel bundleItemsParcel = null;
            Bundle bundle = null;
            // Code 1: reads an int, a binder and a Bundle, in that order, then calls
            // onServiceBundleResult.
            if (code == 1) {
                int readInt = parcel.readInt();
                int step;
                String pending;
                IBinder binder;
                // Integer.parseInt("0") is 0, so the binder is read here and step becomes 4;
                // because step is non-zero the Bundle is read next and nextState stays "0", so the
                // callback runs on this.
                if (Integer.parseInt("0") != 0) {
                    step = 7;
                    pending = "0";
                    readInt = 1;
                    binder = null;
                } else {
                    binder = parcel.readStrongBinder();
                    step = 4;
                    pending = "0";
                }
                Parcelable parcelable;
                if (step != 0) {
                    parcelable = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                } else {
                    parcelable = null;
                    binder = null;
                    nextState = pending;
                }
                ResultCallback resultCallback;
                if (Integer.parseInt(nextState) != 0) {
                    resultCallback = null;
                } else {
                    bundle = (Bundle) parcelable;
                    resultCallback = this;
                }
                resultCallback.onServiceBundleResult(readInt, binder, bundle);
            } else if (code == 2) {
                int step = 6;
                int readInt = parcel.readInt();
                Parcelable parcelable;
                if (Integer.parseInt("0") != 0) {
                    step = 15;
                    readInt = 1;
                    parcelable = null;
                } else {
                    parcelable = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                }
                ResultCallback resultCallback;
                if (step != 0) {
                    bundle = (Bundle) parcelable;
                    resultCallback = this;
                } else {
                    resultCallback = null;
                }
                resultCallback.onBundleResult(readInt, bundle);
            } else if (code != 3) {
                return false;
            } else {
                // Code 3: reads an int, a binder and a BundleItemsParcel through its CREATOR, then
                // calls onServiceResult, following the same traced path as code 1.
                int step = 6;
                int readInt = parcel.readInt();
                IBinder binder;
                if (Integer.parseInt("0") != 0) {
                    step = 13;
                    state = "0";
                    readInt = 1;
                    binder = null;
                } else {
                    binder = parcel.readStrongBinder();
                }
                Parcelable parcelable;
                if (step != 0) {
                    parcelable = ParcelUtils.readParcelable(parcel, BundleItemsParcel.CREATOR);
                } else {
                    nextState = state;
                    parcelable = null;
                    binder = null;
                }
                ResultCallback resultCallback;
                if (Integer.parseInt(nextState) != 0) {
                    resultCallback = null;
                } else {
                    bundleItemsParcel = (BundleItemsParcel) parcelable;
                    resultCallback = this;
                }
                resultCallback.onServiceResult(readInt, binder, bundleItemsParcel);
            }
            // Written only after the callback returns, so an exception thrown by a callback skips
            // this line and leaves the reply without the no-exception marker.
            reply.writeNoException();
            return true;
        }
    }
}
