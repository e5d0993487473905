/*
 * Pairs an executor with a SafeRegistry of pending entries that is created empty for each holder.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {
    public final Executor executor;
    public final SafeRegistry pending;

    public ExecutorHolder(ExecutorService executor) {
        this.pending = new SafeRegistry<>();
        this.executor = executor;
    }
}
