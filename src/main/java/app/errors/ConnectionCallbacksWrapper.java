/*
 * Adapts GoogleApiClient connection callbacks to ServiceClient's ClientEventListener, forwarding
 * suspension and connection events one to one.
 */
package app.errors;

import android.os.Bundle;

import api.client.GoogleApiClient.ConnectionCallbacks;

final class ConnectionCallbacksWrapper implements ServiceClient.ClientEventListener {

  private final ConnectionCallbacks callbacks;

  ConnectionCallbacksWrapper(ConnectionCallbacks callbacks) {
    this.callbacks = callbacks;
  }


  /**
   * A CallbackException from the callback is caught and dropped, so it never reaches the caller;
   * onConnected does the same.
   */
  @Override
  public final void onSuspended(int cause) {
    try {
      callbacks.onConnectionSuspended(cause);
    } catch (CallbackException e) {
    }
  }

  @Override
  public final void onConnected(Bundle connectionHint) {
    try {
      callbacks.onConnected(connectionHint);
    } catch (CallbackException e) {
    }
  }
}
