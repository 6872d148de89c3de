/*
 * Checks connectivity off the main thread and reports the result on it. checkAsync hands
 * probeConnectivity to the background executor. The probe reads the active network from the system
 * ConnectivityManager, and only when one is connected or connecting does it open an HTTPS
 * connection to a fixed URL. Each path of the probe reports through dispatchCallback, which posts
 * the result to the main executor.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import app.gesture.ExecutorProvider;
import app.location.api.StringDecryptor;
import app.text.StringTable;

public class NetworkConnectivityChecker {
  private final ExecutorProvider executors;
  private final Context context;

  public NetworkConnectivityChecker(ExecutorProvider executors, Context context) {
    this.executors = executors;
    this.context = context;
  }

  /**
   * isWifi is read before the probe, so it is reported even when the connection check fails.
   */
  public interface ConnectivityCallback {
    void onResult(boolean hasConnection, boolean isWifi);
  }

  private boolean hasNetwork() {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringTable.lookup(-50, ""));
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    // Also true for a network that is still connecting, so this only decides whether the HTTPS
    // probe is attempted.
    return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
  }

  private boolean isOnWifi() {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt("", 1219));
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    // A null active network counts as not Wi-Fi.
    return activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
  }

  private void probeConnectivity(ConnectivityCallback callback) {
    boolean isWifi = isOnWifi();
    HttpsURLConnection httpcon = null;
    if (hasNetwork()) {
      try {
        URL url = new URL(StringDecryptor.decrypt("", 6));
        httpcon = ((HttpsURLConnection) url.openConnection());
        // Limits only the connect phase to 1000 ms.
        httpcon.setConnectTimeout(1000 );
        httpcon.connect();
        // only a 204 response counts as a working connection
        dispatchCallback(callback, httpcon.getResponseCode() == 204 , isWifi);
        httpcon.disconnect();
      } catch (Exception e) {
        dispatchCallback(callback, false, isWifi);
        if (httpcon != null) {
          httpcon.disconnect();
        }
      }
    } else {
      // Without an active network the probe is skipped and false is reported straight away.
      dispatchCallback(callback, false, isWifi);
    }

  }
  private static void notifyCallback(final ConnectivityCallback callback, boolean hasConnection, boolean isWifi) {
    try {
      callback.onResult(hasConnection, isWifi);
    } catch (DispatchException ignored) {}
  }

  private void dispatchCallback(
      final ConnectivityCallback callback,
      final boolean hasConnection,
      final boolean isWifi) {
    try {
      // Posting to the main executor means the callback runs there, not on the background thread
      // that ran the probe.
      executors.mainExecutor().execute(() -> notifyCallback(callback, hasConnection, isWifi));
    } catch (DispatchException ignored) {}
  }

  /**
   * synchronized covers only the submit to the executor, so probes from several calls can still
   * run at the same time.
   */
  public synchronized void checkAsync(final ConnectivityCallback callback) {
    try {
      executors.backgroundExecutor().execute(() -> probeConnectivity(callback));
    } catch (DispatchException ignored) {}
  }
}
