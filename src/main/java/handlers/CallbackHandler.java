/*
 * Without a callback, messages reach Handler's default handleMessage, which does nothing; posted
 * Runnables still run on the looper's thread.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the given looper, with or without a callback (the library's internal handler). */
public class CallbackHandler extends Handler {
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
