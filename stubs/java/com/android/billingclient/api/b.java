// Stand-in for Play Billing's table of fixed BillingResults (R8 name `b`); only the ones the app reads.
package com.android.billingclient.api;

public final class b {
    /** FEATURE_NOT_SUPPORTED: acknowledgement not supported. */
    public static final a b = new a(-2, "Client does not support acknowledging purchases.");
    /** BILLING_UNAVAILABLE. */
    public static final a c = new a(3, "Billing service unavailable on device.");
    /** DEVELOPER_ERROR: a connection is already being set up. */
    public static final a d = new a(5, "Client is already in the process of connecting to billing service.");
    /** DEVELOPER_ERROR: empty purchase token. */
    public static final a i = new a(5, "Invalid purchase token.");
    /** OK. */
    public static final a k = new a(0, "");
    /** SERVICE_DISCONNECTED. */
    public static final a l = new a(-1, "Service connection is disconnected.");
}
