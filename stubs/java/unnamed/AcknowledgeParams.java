// Stand-in for Play Billing's AcknowledgePurchaseParams.
package unnamed;

public final class AcknowledgeParams {
    public String purchaseToken;
}
