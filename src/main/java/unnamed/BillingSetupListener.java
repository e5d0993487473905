/*
 * Billing setup callback for the home screen. After a successful setup it asks the billing client
 * for the VIP subscription's details, and the answer stores the first SkuDetails in HomeActivity
 * for a later purchase.
 */
package unnamed;

import com.android.billingclient.api.SkuDetails;

import dev.selronex.channelpro.earncoin.HomeActivity;

import java.util.ArrayList;

/**
 * Told the result of the billing client's setup. When it is OK, the VIP subscription's details are
 * queried and kept in HomeActivity.skuDetails for the buy-VIP dialog; otherwise nothing is loaded
 * and nothing can be bought.
 */
public final class BillingSetupListener implements SkuDetailsListener {
    public final HomeActivity activity;

    public BillingSetupListener(HomeActivity activity) {
        this.activity = activity;
    }

    public final void onSetupFinished(com.android.billingclient.api.a billingResult) {
        if (billingResult.a == 0) {
            ArrayList<String> skuList = new ArrayList<>();
            // The only product queried is the sub_vip_item subscription.
            skuList.add("sub_vip_item");
            js0.a params = new js0.a();
            params.b = skuList;
            // "subs" is the Play Billing type for subscriptions.
            params.a = "subs";
            // This listener is passed along with the query, and onSkuDetailsLoaded below handles
            // the details.
            activity.billingClient.A(params.a(), this);
        }
    }

    /**
     * Only the first details returned are kept; an empty answer leaves skuDetails unchanged.
     */
    @Override
    public final void onSkuDetailsLoaded(ArrayList<SkuDetails> skuList) {
        if (skuList != null && skuList.size() > 0) {
            // Only the first entry is used, since a single product id was requested.
            activity.skuDetails = skuList.get(0);
        }
    }
}
