/*
 * Supplies a ContextValue for the stored Context; every get call goes through ContextValue.from
 * with that same context.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements MutableValue {
    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    @Override public final Object get() {
        return ContextValue.from(this.context);
    }
}
