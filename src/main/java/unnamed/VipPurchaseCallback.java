/*
 * Handles both outcomes of the VIP check with the PurchaseData it was built with: each path hides
 * the loading indicator and opens the same dialog through HomeActivity.showCoinSuccessDialog,
 * differing only in title and message resources.
 */
package unnamed;

import android.view.View;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.earncoin.HomeActivity;
import dev.selronex.channelpro.net.response.BaseResponse;

/**
 * The server's answer to checkVipPurchase. Success makes the user VIP (auto play and the drawer
 * badge); either way the purchase dialog tells the result and offers the report e-mail.
 */
public final class VipPurchaseCallback implements ApiCallback {
    public final HomeActivity activity;
    public final PurchaseData purchaseData;

    public VipPurchaseCallback(HomeActivity activity, PurchaseData purchaseData) {
        this.activity = activity;
        this.purchaseData = purchaseData;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.hideLoading();
        // The process-wide static becomes "1" only here; the error path leaves it as it was, so a
        // failed check keeps the previous value.
        SubProApplication.useCustomDuration = "1";
        activity.vipBadgeView.setVisibility(View.VISIBLE);
        // purchaseData goes along so the dialog's report action can include the order details.
        HomeActivity.showCoinSuccessDialog(activity, R.string.coin_success_title, R.string.vip_success_content, 0, purchaseData);
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.hideLoading();
        HomeActivity.showCoinSuccessDialog(activity, R.string.error, R.string.vip_check_failed, 0, purchaseData);
    }
}
