/*
 * Receives the billing library's acknowledgement result and only writes its two fields to the
 * Billing debug log; no state changes.
 */
package unnamed;

import android.util.Log;

/**
 * Told the answer to a purchase acknowledgement. Nothing else waits for it, so the result is only
 * logged; an unacknowledged purchase is offered for acknowledgement again on its next update.
 */
public final class AcknowledgeListener {
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.a billingResult) {
        Log.d("Billing", "acknowledge purchase: " + billingResult.a + " " + billingResult.b_3);
    }
}
