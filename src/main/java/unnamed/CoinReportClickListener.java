/*
 * Builds a plain-text report from the signed-in e-mail, the coin count and every PurchaseData
 * field, and hands it to an e-mail app as a draft with a fixed subject. The dialog is closed
 * whether or not an e-mail app could be opened.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Purchase dialog's report button: opens an e-mail draft holding the account and the purchase
 * data, so a purchase the app did not credit can be reported, and closes the dialog.
 */
public final class CoinReportClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final AlertDialog dialog;
    public final PurchaseData purchaseData;
    public final int coin;

    public CoinReportClickListener(HomeActivity activity, AlertDialog dialog, PurchaseData purchaseData, int coin) {
        this.activity = activity;
        this.dialog = dialog;
        this.purchaseData = purchaseData;
        this.coin = coin;
    }

    @Override
    public final void onClick(View v) {
        // A missing pref_user_email reads as "", and a null orderId is written as the text "null"
        // by string concatenation.
        String body = "Account: " + PrefHelper.getString("pref_user_email")
                + "\nCoins: " + coin
                + "\nPackage name: " + purchaseData.packageName
                + "\nProduct id: " + purchaseData.productId
                + "\nOrder id: " + purchaseData.orderId
                + "\nPurchase time: " + purchaseData.purchaseTime
                + "\nPurchase token: " + purchaseData.purchaseToken
                + "\nSignature: " + purchaseData.signature
                + "\nPayload: " + purchaseData.payload;
        // ACTION_SENDTO with a bare mailto: URI lets only e-mail apps answer; no recipient is
        // filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.send_email_not_get_coin));
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no e-mail app installed, startActivity throws; the user gets a toast instead of
            // a crash.
            activity.showToast(R.string.no_email_app);
        }
        // Runs after both outcomes, so the dialog never stays open.
        dialog.dismiss();
    }
}
