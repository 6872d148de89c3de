/*
 * True only when the calling thread's looper is the main looper; a thread without a looper gets
 * false.
 */
package threads;

import android.os.Looper;

/** Whether the caller runs on the main thread. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
