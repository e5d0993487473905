/*
 * Immutable holder of one purchase's fields, all as strings, as HomeActivity read them; the report
 * e-mail writes each one out.
 */
package unnamed;

/**
 * One Play purchase as HomeActivity read it, kept for the report e-mail of the purchase dialog.
 */
public final class PurchaseData {
    public final String packageName;
    public final String productId;
    public final String purchaseToken;
    /** Null when the purchase had no order id. */
    public final String orderId;
    public final String purchaseTime;
    public final String signature;
    public final String payload;

    public PurchaseData(String packageName, String productId, String purchaseToken, String orderId, String purchaseTime, String signature, String payload) {
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.signature = signature;
        this.payload = payload;
    }
}
