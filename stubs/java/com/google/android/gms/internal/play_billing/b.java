// Stand-in for Play Billing's internal logger (R8 name `b`).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class b {
    /** Log priority of the billing messages. */
    public static int a = Log.VERBOSE;

    public static void e(String tag, String msg) {
        Log.println(a, tag, msg);
    }
}
