// Stand-in for Play Billing's timeout callback of an asynchronous call (kind 0: acknowledgement).
package unnamed;

public final class BillingTimeoutTask implements Runnable {
    public final PlayBillingClient client;
    public final AcknowledgeListener listener;

    public BillingTimeoutTask(PlayBillingClient client, int kind, AcknowledgeListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.logFailure(BillingEvents.failure(24, 3, PlayBillingClient.SERVICE_TIMEOUT));
        listener.onAcknowledgePurchaseResponse(PlayBillingClient.SERVICE_TIMEOUT);
    }
}
