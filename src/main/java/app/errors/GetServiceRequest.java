/*
 * A parcelable request naming a service by id together with the client's identity for it: library
 * version, package name, account, scopes, extra arguments, and required and optional features. The
 * public constructor builds a fresh request at version 4 with the current library version. The
 * package-private constructor restores every field and adapts older versions. writeToParcel
 * serializes the fields under numbered ids between an object header and a closing call.
 */
package app.errors;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import apiavailability.GoogleApiAvailabilityLight;
import apiavailability.Feature;
import app.location.api.StringDecryptor;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import strings.StringTable;

public class GetServiceRequest extends AbstractSafeParcelable {

  private boolean hasSettings;
  Bundle extraArgs;
  IBinder callbackBinder;
  Feature[] optionalFeatures;
  String packageName;
  Account account;
  private int clientLibraryVersion;
  Scope[] scopes;
  private final int serviceId;
  Feature[] requiredFeatures;
  private final int version;

  /**
   * Stays null when constructing GetServiceRequestCreator throws CreatorException, since that
   * exception is caught and ignored.
   */
  public static final Parcelable.Creator<GetServiceRequest> CREATOR;
  static {
    Parcelable.Creator<GetServiceRequest> creator = null;
    try {
      creator = new GetServiceRequestCreator();
    } catch (CreatorException e) {
    }
    CREATOR = creator;
  }

  /**
   * Only version, library version, service id and hasSettings are set; package name, binder,
   * account, scopes, extra arguments and features stay null.
   */
  public GetServiceRequest(int serviceId) {
    this.version = 4;
    this.clientLibraryVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    this.serviceId = serviceId;
    hasSettings = true;
  }

  GetServiceRequest(int version, int serviceId,
                    int clientLibraryVersion, String packageName,
                    IBinder callbackBinder, Scope[] scopes,
                    Bundle extraArgs, Account account,
                    Feature[] requiredFeatures,
                    Feature[] optionalFeatures,
                    boolean hasSettings) {
    this.version = version;
    this.serviceId = serviceId;
    this.clientLibraryVersion = clientLibraryVersion;
    // A matching package name is replaced by a fixed one
    int seed = StringTable.seed();
    if (StringTable.decode(99, seed * 2 % seed != 0 ? StringDecryptor.decrypt("", 102) : "").equals(packageName)) {
      int seed1 = StringTable.seed();
      this.packageName = StringTable.decode(897, 5 * seed1 % seed1 == 0 ? "" : StringTable.decode(109, ""));
    } else {
      this.packageName = packageName;
    }
    // Below version 2 the account is derived from callbackBinder through the account service
    // interface and the binder itself is not kept, so a version 1 request with a binder ends with
    // callbackBinder null. From version 2 both values are stored as passed.
    if (version < 2) {
      this.account = callbackBinder != null ? AccountAccessor.getAccount(AccountService.AccountServiceStub.asInterface(callbackBinder)) : null;
    } else {
      this.callbackBinder = callbackBinder;
      this.account = account;
    }
    this.scopes = scopes;
    this.extraArgs = extraArgs;
    this.requiredFeatures = requiredFeatures;
    this.optionalFeatures = optionalFeatures;
    this.hasSettings = hasSettings;
  }

  /**
   * Field ids are written in the order 1 through 8, then 10, 11 and 12; no id 9 is written.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    String lastFlag = "0";
    int parsed = Integer.parseInt("0");
    int start = 1;
    String savedFlag = "0";
    String flag;
    GetServiceRequest request;
    int header;
    int afterHeader;
    // parsed comes from the literal "0", so the else branch runs: the header is written, request
    // becomes this, and afterHeader becomes 15.
    if (parsed != 0) {
      flag = "0";
      request = null;
      header = 1;
      afterHeader = 13;
    } else {
      header = ParcelWriter.writeObjectHeader(dest);
      request = this;
      afterHeader = 15;
      flag = "0";
    }
    int afterVersion;
    // Each later test checks either a counter that the previous write path leaves nonzero or a
    // flag that stays "0", so every write branch runs. The counters go 0, 2, 0, 5, 0, 15, 0, 8, 0,
    // 5, alternating which kind of test comes next.
    if (afterHeader != 0) {
      ParcelWriter.writeInt(dest, 1, request.version);
      flag = "0";
      start = header;
      afterVersion = 0;
    } else {
      afterVersion = afterHeader + 5;
    }
    int afterMaxVersion;
    if (Integer.parseInt(flag) != 0) {
      afterMaxVersion = afterVersion + 10;
    } else {
      ParcelWriter.writeInt(dest, 2, request.serviceId);
      afterMaxVersion = afterVersion + 2;
      flag = "0";
    }
    int afterConnectionType;
    if (afterMaxVersion != 0) {
      ParcelWriter.writeInt(dest, 3, request.clientLibraryVersion);
      flag = "0";
      afterConnectionType = 0;
    } else {
      afterConnectionType = afterMaxVersion + 13;
    }
    int afterPackageName;
    if (Integer.parseInt(flag) != 0) {
      afterPackageName = afterConnectionType + 5;
    } else {
      ParcelWriter.writeString(dest, 4, request.packageName, false);
      afterPackageName = afterConnectionType + 5;
      flag = "0";
    }
    int afterBinder;
    if (afterPackageName != 0) {
      ParcelWriter.writeIBinder(dest, 5, request.callbackBinder, false);
      flag = "0";
      afterBinder = 0;
    } else {
      afterBinder = afterPackageName + 5;
    }
    int afterScopes;
    if (Integer.parseInt(flag) != 0) {
      afterScopes = afterBinder + 6;
    } else {
      ParcelWriter.writeParcelableArray(dest, 6, request.scopes, flags, false);
      afterScopes = afterBinder + 15;
      flag = "0";
    }
    if (afterScopes != 0) {
      ParcelWriter.writeBundle(dest, 7, request.extraArgs, false);
      flag = "0";
      afterScopes = 0;
    } else {
      afterScopes += 14;
    }
    int afterAccount;
    if (Integer.parseInt(flag) != 0) {
      afterAccount = afterScopes + 10;
      savedFlag = flag;
    } else {
      ParcelWriter.writeParcelable(dest, 8, request.account, flags, false);
      afterAccount = afterScopes + 8;
    }
    int afterRequired;
    if (afterAccount != 0) {
      ParcelWriter.writeParcelableArray(dest, 10, request.requiredFeatures, flags, false);
      afterRequired = 0;
    } else {
      afterRequired = afterAccount + 13;
      lastFlag = savedFlag;
    }
    int afterOptional;
    if (Integer.parseInt(lastFlag) != 0) {
      afterOptional = afterRequired + 7;
    } else {
      ParcelWriter.writeParcelableArray(dest, 11, request.optionalFeatures, flags, false);
      afterOptional = afterRequired + 5;
    }
    if (afterOptional != 0) {
      ParcelWriter.writeBoolean(dest, 12, request.hasSettings);
    }
    // start was replaced by the header position when the version was written, so this closes the
    // object opened by writeObjectHeader.
    ParcelWriter.finishObject(dest, start);
  }
}
