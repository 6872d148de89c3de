/*
 * Carries an account, an integer session id and a signed-in account across a Parcel as a versioned
 * object. The public constructor fixes the version at 2, while the package-private one lets a
 * creator rebuild an instance with whatever version it read. writeToParcel writes the four values
 * as numbered fields 1 to 4 inside an object header that is closed at the end.
 */
package app.errors;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable carrying an account, a session id and a signed-in account.
 */
public class AccountRequest extends AbstractSafeParcelable {

  private final int versionCode;
  private final Account account;
  private final int sessionId;

  private final GoogleSignInAccount signInAccount;

  public static final Parcelable.Creator<AccountRequest> CREATOR =
      new AccountRequestCreator();

  AccountRequest(int versionCode, Account account, int sessionId,
      GoogleSignInAccount signInAccount) {
    this.versionCode = versionCode;
    this.account = account;
    this.sessionId = sessionId;
    this.signInAccount = signInAccount;
  }

  public AccountRequest(Account account, int sessionId, GoogleSignInAccount signInAccount) {
    // Version 2 is what writeToParcel emits as field 1 for every instance built through this
    // constructor.
    this(2, account, sessionId, signInAccount);
  }

  public Account getAccount() {
    return account;
  }

  public int getSessionId() {
    return sessionId;
  }

  public GoogleSignInAccount getSignInAccount() {
    return signInAccount;
  }


  @Override
  public void writeToParcel(Parcel out, int flags) {
    int header;
    // Integer.parseInt("0") is always 0, so header always comes from writeObjectHeader and both
    // guarded writes below always run; finishObject needs that header to close the object.
    if (Integer.parseInt("0") != 0) {
      header = 1;
    } else {
      header = ParcelWriter.writeObjectHeader(out);
    }
    ParcelWriter.writeInt(out, 1, versionCode);
    if (Integer.parseInt("0") == 0) {
      ParcelWriter.writeParcelable(out, 2, getAccount(), flags, false);
    }
    ParcelWriter.writeInt(out, 3, getSessionId());
    if (Integer.parseInt("0") == 0) {
      ParcelWriter.writeParcelable(out, 4, getSignInAccount(), flags, false);
    }

    ParcelWriter.finishObject(out, header);
  }
}
