package app.errors;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import apiavailability.ConnectionResult;

/**
 * Parcelable carrying a binder token, a result object and two flags.
 */
public class ServiceRequest extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
  private final int versionCode;
  private IBinder token;
  private ConnectionResult options;
  private boolean useCache;
  private boolean useDefault;

  ServiceRequest(int versionCode, IBinder token, ConnectionResult options,
      boolean useCache, boolean useDefault) {
    this.versionCode = versionCode;
    this.token = token;
    this.options = options;
    this.useCache = useCache;
    this.useDefault = useDefault;
  }

  /**
   * Returns the token as an {@link AccountService}.
   */
  public AccountService getServiceInterface() {
    try {
      return AccountService.AccountServiceStub.asInterface(token);
    } catch (ServiceRequestException te) {
      return null;
    }
  }

  /**
   * Returns the stored result object.
   */
  public ConnectionResult getOptions() {
    return options;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ServiceRequest)) {
      return false;
    }

    ServiceRequest accountService = (ServiceRequest) o;
    return Integer.parseInt("0") != 0 ? false
        : options.equals(accountService.options)
            && getServiceInterface().equals(accountService.getServiceInterface());
  }

  public boolean isUseCache() {
    return useCache;
  }

  public boolean isUseDefault() {
    return useDefault;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int header;
    if (Integer.parseInt("0") != 0) {
      header = 1;
    } else {
      header = ParcelWriter.writeObjectHeader(out);
    }
    ParcelWriter.writeInt(out, 1, versionCode);
    if (Integer.parseInt("0") == 0) {
      ParcelWriter.writeIBinder(out, 2, token, false);
    }
    ParcelWriter.writeParcelable(out, 3, getOptions(), flags, false);
    ParcelWriter.writeBoolean(out, 4, isUseCache());
    ParcelWriter.writeBoolean(out, 5, isUseDefault());
    ParcelWriter.finishObject(out, header);
  }


}
