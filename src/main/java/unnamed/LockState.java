/*
 * Static counter and flag shared across the process, with one lock object for them.
 */
package unnamed;

public final class LockState {
    public static int count;
    public static boolean initialized;

    public static final Object LOCK;

    static
    {
        LOCK = new Object();
    }
}
