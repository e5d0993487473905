/*
 * Listener event carrying one boolean; dispatch casts its argument to StateListener, so any other
 * type throws ClassCastException.
 */
package unnamed;

public final class BooleanConsumer implements ListenerEvent {
    public final boolean enabled;

    public BooleanConsumer(boolean enabled) {
        this.enabled = enabled;
    }

    @Override public final void dispatch(Object obj) {
        ((StateListener)obj).onStateChanged(enabled);
    }
}
