/*
 * On a tap, puts the activity's skuDetails alone in a list, hands it to a builder, passes the
 * built value and the activity to the billing client, then closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import dev.selronex.channelpro.earncoin.HomeActivity;

import java.util.ArrayList;

/**
 * Buy-VIP dialog's upgrade button: launches the purchase flow for the VIP details loaded at start
 * (HomeActivity.skuDetails) and closes the dialog. The answer arrives at HomeActivity's
 * purchasesListener.
 */
public final class UpgradeVipClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final AlertDialog dialog;

    /** The int argument is not read. */
    public UpgradeVipClickListener(HomeActivity activity, AlertDialog dialog, int unused) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ha.a builder = new ha.a();
        ArrayList skuDetailsList = new ArrayList<>();
        skuDetailsList.add(activity.skuDetails);
        builder.a = skuDetailsList;
        activity.billingClient.z(activity, builder.a());
        // Dismissed after the billing call returns, so the dialog closes whatever the billing
        // client does next.
        dialog.dismiss();
    }
}
