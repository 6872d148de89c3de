/*
 * Holds one process-wide executor service, built once in the static initializer as a pool of two
 * threads with a named thread factory. If creation throws ClientException, the field stays null,
 * and getExecutor then returns null to every caller.
 */
package app.signin2;

import java.util.concurrent.ExecutorService;

import app.executors.ExecutorFactory;
import app.location.api.StringDecryptor;
import app.strings.StringTable;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

public final class ExecutorHolder {
    private static final ExecutorService executor;

    static {
        ExecutorService executor2 = null;
        try {
            int key;
            executor2 = ExecutorFactory.getInstance().newPool(2, new NamedThreadFactory(StringDecryptor.decrypt((key = StringDecryptor.randomKey()) * 4 % key == 0 ? "" : StringTable.decode(75, ""), 155)), 9);
        } catch (ClientException e) {
        }
        executor = executor2;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }
}
