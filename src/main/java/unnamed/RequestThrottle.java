/*
 * Groups a Handler and a ThrottleListener with a scheduled flag, which starts false; construction
 * only sets the fields.
 */
package unnamed;

import android.os.Handler;

public final class RequestThrottle {
    public boolean scheduled;
    public final Handler handler;
    public final ThrottleListener listener;

    public RequestThrottle(Handler handler, ThrottleListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
