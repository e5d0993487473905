// Stand-in for Play Billing's acknowledge-purchase call: the in-process store accepts the
// acknowledgement and answers OK through the listener.
package unnamed;

import com.android.billingclient.api.b;

import java.util.concurrent.Callable;

public final class AcknowledgeTask implements Callable<Void> {
    public final PlayBillingClient client;
    public final AcknowledgeParams params;
    public final AcknowledgeListener listener;

    public AcknowledgeTask(PlayBillingClient client, AcknowledgeParams params, AcknowledgeListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Always answers OK, whatever token params holds; Play Billing asks the Play Store
        // instead.
        client.logEvent(BillingEvents.success(3));
        listener.onAcknowledgePurchaseResponse(b.k);
        return null;
    }
}
