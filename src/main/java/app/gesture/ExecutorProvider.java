/*
 * A synchronized getter creates one instance on first use, and both executors live as long as that
 * instance.
 */
package app.gesture;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The app's executors: one for work off the main thread, one that posts to the main thread. */
public class ExecutorProvider {
    private static ExecutorProvider instance;

    /**
     * A single thread, so background tasks run one at a time in submission order.
     */
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each task is posted to the main looper's queue; the boolean from Handler.post is dropped, so
     * a failed post goes unnoticed.
     */
    private final Executor mainExecutor = mainHandler::post;

    public static synchronized ExecutorProvider get() {
        if (instance == null) {
            instance = new ExecutorProvider();
        }
        return instance;
    }

    public Executor backgroundExecutor() {
        return backgroundExecutor;
    }

    public Executor mainExecutor() {
        return mainExecutor;
    }
}
