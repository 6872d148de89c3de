/*
 * A shared instance builds fixed-size pools whose threads may exit when idle and whose settings
 * cannot be changed afterwards.
 */
package app.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Makes the thread pools of the app's Play services client copy; idle threads end after a minute. */
public final class ExecutorFactory {
    private static final ExecutorFactory INSTANCE = new ExecutorFactory();

    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    public ExecutorService newPool(int threads, ThreadFactory threadFactory, int priority) {
        // Core and max are both threads and the queue is unbounded, so the pool never grows past
        // threads and never rejects for lack of room. threads must be at least 1, or the
        // constructor throws IllegalArgumentException.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot cast back to resize the
        // pool.
        return Executors.unconfigurableExecutorService(executor);
    }
}
