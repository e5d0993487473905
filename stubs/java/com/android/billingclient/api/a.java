// Stand-in for Play Billing's BillingResult (R8 name `a`): a response code and a debug message.
package com.android.billingclient.api;

public final class a {
    /** Response code: 0 OK, 1 USER_CANCELED, 3 BILLING_UNAVAILABLE, 5 DEVELOPER_ERROR, -1 SERVICE_DISCONNECTED, ... */
    public final int a;
    /** Debug message. */
    public final String b_3;

    public a(int a, String b_3) {
        this.a = a;
        this.b_3 = b_3;
    }
}
