/*
 * Defines a binder interface with one call that fetches an Account, plus the machinery for
 * reaching it across processes. asInterface gives callers a same-process implementation when the
 * binder has one attached, and otherwise wraps the binder in AccountServiceProxy. The proxy's
 * getAccount sends a request parcel and unparcels the Account from the reply.
 */
package app.errors;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.ParcelUtils;
import app.ipc.RemoteProxy;
import app.location.BinderStub;
import app.location.api.StringDecryptor;
import app.strings.StringTable;
import android.os.RemoteException;

public interface AccountService extends IInterface {
    Account getAccount() throws RemoteException;

    public static abstract class AccountServiceStub extends BinderStub implements AccountService {

        public static final class AccountServiceProxy extends RemoteProxy implements AccountService {
            AccountServiceProxy(IBinder iBinder) {
                super(iBinder, descriptor());
            }

            // Resolves the interface descriptor handed to the binder proxy
            private static String descriptor() {
                int randomKey = StringDecryptor.randomKey();
                return StringDecryptor.decrypt(randomKey * 2 % randomKey == 0 ? "" : StringTable.lookup(98, ""), 1127);
            }

            @Override
            public final Account getAccount() throws RemoteException {
                Parcel data = newRequest();
                int parsed = Integer.parseInt("0");
                int step = 2;
                Parcelable parcelable = null;
                int code;
                String state;
                AccountServiceProxy proxy;
                // Integer.parseInt("0") yields 0, so the else branch runs: the call goes out on
                // this proxy with transaction code 2 and the request parcel from newRequest left
                // unchanged.
                if (parsed != 0) {
                    step = 5;
                    code = 1;
                    state = "0";
                    data = null;
                    proxy = null;
                } else {
                    state = "0";
                    proxy = this;
                    code = 2;
                }
                Parcel reply;
                if (step != 0) {
                    reply = proxy.transactForResult(code, data);
                    state = "0";
                } else {
                    reply = null;
                }
                if (Integer.parseInt(state) != 0) {
                    reply = null;
                } else {
                    // The Account is read through its CREATOR before the reply is recycled below,
                    // because reading after recycle would touch a parcel already handed back to
                    // the pool.
                    parcelable = ParcelUtils.readParcelable(reply, Account.CREATOR);
                }
                Account account = (Account) parcelable;
                reply.recycle();
                return account;
            }
        }

        public static AccountService asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (iBinder == null) {
                return null;
            }
            int randomKey = StringDecryptor.randomKey();
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecryptor.decrypt(randomKey * 5 % randomKey == 0 ? "" : StringTable.lookup(12, ""), 42));
            // queryLocalInterface returns an object only when one was attached to this binder in
            // the current process, which lets same-process calls skip parceling entirely.
            if (queryLocalInterface instanceof AccountService) {
                return (AccountService) queryLocalInterface;
            }
            return new AccountServiceProxy(iBinder);
        }

        protected AccountServiceStub() {
            super(StringDecryptor.decrypt("", 42));
        }
    }
}
