// Stand-in for Play Billing's SkuDetailsResponseListener.
package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public interface SkuDetailsListener {
    /**
     * Gets no BillingResult, unlike Play Billing's onSkuDetailsResponse.
     */
    void onSkuDetailsLoaded(ArrayList<SkuDetails> skuList);
}
