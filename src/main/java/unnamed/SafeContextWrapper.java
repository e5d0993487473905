/*
 * ContextWrapper subclass whose overridden methods all throw NullPointerException through "throw
 * null", plus a helper that picks a suitable context from any context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

public final class SafeContextWrapper extends ContextWrapper {
    protected SafeContextWrapper() {
        // The base context is null.
        super(null);
    }

    @Override
    public final Context getApplicationContext() {
        throw null;
    }

    @Override
    public final synchronized void startActivity(Intent intent) {
        throw null;
    }

    @Override
    public final synchronized String getPackageName() {
        throw null;
    }

    @Override
    public final synchronized ApplicationInfo getApplicationInfo() {
        throw null;
    }

    @Override
    public final synchronized String getPackageResourcePath() {
        throw null;
    }

    /**
     * A wrapper returns its base context. Any other context returns its application context, or
     * itself when that is null.
     */
    public static Context unwrap(Context base) {
        if (base instanceof SafeContextWrapper) {
            return ((SafeContextWrapper) base).getBaseContext();
        }

        Context app = base.getApplicationContext();
        return (app != null) ? app : base;
    }

}
