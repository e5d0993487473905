/*
 * OK-button handler for the buy-coin terms dialog. With the agreement box unticked it shows a
 * toast and leaves the dialog open. Otherwise it stores the chosen item on HomeActivity and calls
 * the billing client's A method with parameters built from that item's id and "inapp", passing a
 * SkuDetailsLaunchListener for the reply. It then closes the dialog.
 */
package dev.selronex.channelpro.coin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.earncoin.HomeActivity;
import dev.selronex.channelpro.earncoin.HomeActivityBillingHolder;
import dev.selronex.channelpro.earncoin.SkuDetailsLaunchListener;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;

import unnamed.ItemData;
import unnamed.js0;

public final class PurchaseClickListener implements View.OnClickListener {
    public final BuyCoinFragment fragment;
    public final CheckBox agreeBox;
    public final Context context;
    public final ItemData item;
    public final Dialog dialog;

    public PurchaseClickListener(BuyCoinFragment fragment, CheckBox agreeBox, FragmentActivity activity, ItemData item, AlertDialog dialog) {
        this.fragment = fragment;
        this.agreeBox = agreeBox;
        this.context = activity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!agreeBox.isChecked()) {
            Toast.makeText(context, context.getString(R.string.str_pls_check_term), Toast.LENGTH_LONG).show();
        } else {
            // Requires fragment.listener to be a HomeActivityBillingHolder; any other type throws
            // ClassCastException, and null fails on the next line.
            HomeActivityBillingHolder holder = (HomeActivityBillingHolder) fragment.listener;
            HomeActivity activity = holder.activity;
            // Saved on the activity first; the id below is then read back through that field.
            activity.billingHelper = item;
            ArrayList<String> skuList = new ArrayList<>();
            // The request list holds just this one item id.
            skuList.add(activity.billingHelper.itemId);
            js0.a params = new js0.a();
            params.b = new ArrayList<>(skuList);
            params.a = "inapp";
            activity.billingClient.A(params.a(), new SkuDetailsLaunchListener(holder));
            // Dismissed as soon as the request is sent, without waiting for its reply.
            dialog.dismiss();
        }
    }
}
