/*
 * A Glide uncaught-throwable strategy that rethrows a non-null throwable wrapped in a
 * RuntimeException, keeping the original as its cause; a null cause is ignored.
 */
package app.util2;

import app.location.api.StringDecryptor;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

class RethrowErrorHandler implements GlideExecutor.UncaughtThrowableStrategy {
  @Override
  public void handle(Throwable cause) {
    try {
      if (cause != null) {
        throw new RuntimeException(StringDecryptor.decrypt("", 4), cause);
      }
    } catch (ErrorException ignored) {}
  }
}
