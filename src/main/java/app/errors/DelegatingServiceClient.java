package app.errors;

import android.os.IBinder;
import android.os.IInterface;
import api.client.Api;

public class DelegatingServiceClient<T extends IInterface> extends BaseGmsClient<T> {
  private Api.ServiceClientBuilder<T> delegate;

  @Override
  protected void onStateChanged(int stateFlags, T iInterface) {
    try {
      delegate.bind(stateFlags, iInterface);
    } catch (RemoteCallException exc) {
    }

  }

  protected DelegatingServiceClient() {
    super(null, null, 0, null, null, null);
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
