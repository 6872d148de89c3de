/*
 * Adapts a BaseGmsClient to an Api.ServiceClientBuilder. The constructor stores the builder, and
 * the hooks for the service descriptor, start action, interface creation and state changes each
 * forward to it. When the builder throws RemoteCallException, the string and interface hooks
 * return null and onStateChanged returns with no effect, so base-class callers get null instead of
 * an exception. getMinApkVersion returns the base value unchanged.
 */
package app.errors;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import api.client.Api;
import api.client.GoogleApiClient;

public class DelegatingServiceClient<T extends IInterface> extends BaseGmsClient<T> {
  /**
   * Assigned once in the constructor and read by every forwarding hook; a null here would raise
   * NullPointerException, which the RemoteCallException handlers do not catch.
   */
  private Api.ServiceClientBuilder<T> delegate;

  @Override
  protected void onStateChanged(int stateFlags, T iInterface) {
    try {
      delegate.bind(stateFlags, iInterface);
    } catch (RemoteCallException exc) {
    }

  }

  protected DelegatingServiceClient(Context context, Looper looper, int baseServiceId, ClientSettings clientSettings,
      GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener,
      Api.ServiceClientBuilder<T> delegate) {
    super(context, looper, baseServiceId, clientSettings, connectedListener, connectionFailedListener);
    this.delegate = delegate;
  }

  @Override
  protected String getServiceDescriptor() {
    try {
      return delegate.getServiceDescriptor();
    } catch (RemoteCallException exc) {
      return null;
    }

  }

  @Override
  protected T createServiceInterface(IBinder iBinder) {
    try {
      return delegate.getService(iBinder);
    } catch (RemoteCallException exc) {
      return null;
    }

  }

  public Api.ServiceClientBuilder<T> getDelegate() {
    return delegate;
  }

  @Override
  protected String getServiceAction() {
    try {
      return delegate.getStartServiceAction();
    } catch (RemoteCallException exc) {
      return null;
    }

  }

  @Override
  public int getMinApkVersion() {
    return super.getMinApkVersion();
  }

}
