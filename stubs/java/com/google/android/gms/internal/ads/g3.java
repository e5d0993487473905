// Stand-in for Google Mobile Ads' internal futures helper (R8 name `g3`), used by unnamed/AdOverlayLauncher.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class g3 {
    /** The value of a future that is done. */
    public static Object A(Future<?> future) {
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
