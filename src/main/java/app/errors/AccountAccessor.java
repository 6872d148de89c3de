/*
 * One static lookup that wraps a single binder call in a cleared calling identity.
 */
package app.errors;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

/** Asks an account service for its account, as the app itself, none when it cannot answer. */
final class AccountAccessor {
    private AccountAccessor() {
    }

    static Account getAccount(AccountService service) {
        if (service == null) {
            return null;
        }
        // Clearing the identity makes the remote call run as this process. The finally block
        // restores it on every path, including the RemoteException return.
        long identity = Binder.clearCallingIdentity();
        try {
            return service.getAccount();
        } catch (RemoteException e) {
            return null;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }
}
