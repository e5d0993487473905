/*
 * Reacts to loaded SkuDetails by taking only the first entry, placing it alone in a new list on an
 * ha.a builder, and handing the built ha plus the holder's activity to that activity's
 * billingClient.z.
 */
package dev.selronex.channelpro.earncoin;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import unnamed.SkuDetailsListener;
import unnamed.ha;

public final class SkuDetailsLaunchListener implements SkuDetailsListener {
    public final HomeActivityBillingHolder holder;

    public SkuDetailsLaunchListener(HomeActivityBillingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSkuDetailsLoaded(ArrayList skuList) {
        // A null or empty list does nothing, so no call reaches billingClient.
        if (skuList != null && skuList.size() > 0) {
            ha.a builder = new ha.a();
            SkuDetails skuDetails = (SkuDetails) skuList.get(0);
            ArrayList skuDetailsList = new ArrayList<>();
            skuDetailsList.add(skuDetails);
            builder.a = skuDetailsList;
            ha billingFlowParams = builder.a();
            HomeActivity activity = holder.activity;
            activity.billingClient.z(activity, billingFlowParams);
        }
    }
}
