package app.util2;

import app.location.api.StringDecryptor;

class RethrowErrorHandler implements DatabaseHelper.ErrorHandler {
  @Override
  public void handle(Throwable cause) {
    try {
      if (cause != null) {
        throw new RuntimeException(StringDecryptor.decrypt("", 4), cause);
      }
    } catch (ErrorException ignored) {}
  }
}
