/*
 * Loader holding a set of names and a semaphore with zero permits, so the first acquire blocks
 * until some release call adds a permit.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class ParallelLoadTask extends BaseLoader {
    public final Semaphore loadSemaphore = new Semaphore(0);
    public final Set names;

    public ParallelLoadTask(Context context, Set names) {
        super(context);
        this.names = names;
    }
}
