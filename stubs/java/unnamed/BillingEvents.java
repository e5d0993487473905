// Stand-in for Play Billing's usage-event records (success / failure of an operation).
package unnamed;

import com.android.billingclient.api.a;

public final class BillingEvents {
    public final int reason;
    public final int operation;
    public final a result;

    private BillingEvents(int reason, int operation, a result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static BillingEvents success(int operation) {
        return new BillingEvents(0, operation, com.android.billingclient.api.b.k);
    }

    public static BillingEvents failure(int reason, int operation, a result) {
        return new BillingEvents(reason, operation, result);
    }
}
