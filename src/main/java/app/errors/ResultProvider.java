package app.errors;

import android.os.IInterface;

import app.handle.RemoteLifecycle;

/**
 * Binder interface that returns a remote object handle and an integer status.
 */
public interface ResultProvider extends IInterface {

  RemoteLifecycle getObjectWrapper();

  int getStatusCode();
}
