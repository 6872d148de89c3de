/*
 * A Glide uncaught-throwable strategy that logs a non-null throwable at error level when error
 * logging is enabled for the checked tag, and otherwise drops it without rethrowing.
 */
package app.util2;

import android.util.Log;

import app.location.api.StringDecryptor;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

class LogErrorHandler implements GlideExecutor.UncaughtThrowableStrategy {
  @Override
  public void handle(Throwable cause) {
    try {
      if (cause != null && Log.isLoggable(StringDecryptor.decrypt("", -2), Log.ERROR)) {
        Log.e(StringDecryptor.decrypt("", 176), StringDecryptor.decrypt("", 301), cause);
      }
    } catch (ErrorException ignored) {}
  }
}
