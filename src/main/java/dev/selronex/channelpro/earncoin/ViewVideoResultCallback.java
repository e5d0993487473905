/*
 * Handles the result of an API call for HomeActivity: on success with a point value it stores and
 * shows the new coin balance, then, chosen by showToast, either toasts the reward and reloads the
 * video campaign or shows a reward dialog; on error it reports the campaign as full in the same
 * two ways.
 */
package dev.selronex.channelpro.earncoin;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.net.response.BaseResponse;
import dev.selronex.channelpro.net.response.SubViewResponse;

import java.math.BigInteger;

import unnamed.ApiCallback;
import unnamed.CampaignFullOkListener;
import unnamed.AppUtils;
import unnamed.PrefHelper;
import unnamed.SubViewDismissListener;

public final class ViewVideoResultCallback implements ApiCallback {
    public final HomeActivityEarnHolder holder;
    public final boolean showToast;
    public final String rewardCoins;

    public ViewVideoResultCallback(HomeActivityEarnHolder holder, boolean showToast, String rewardCoins) {
        this.holder = holder;
        this.showToast = showToast;
        this.rewardCoins = rewardCoins;
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        SubViewResponse subViewResponse = (SubViewResponse) response;
        HomeActivity activity = holder.activity;
        // Loading is hidden before the response is checked, so a null response or null point still
        // clears the loading state but changes nothing else.
        activity.hideLoading();
        if (subViewResponse != null && subViewResponse.point != null) {
            PrefHelper.putString("pref_user_point", subViewResponse.point);
            // Long.valueOf throws NumberFormatException if point is not a whole decimal number; a
            // point of "1500" becomes BigInteger 1500 before formatting.
            activity.coinView.setText(AppUtils.formatNumber(BigInteger.valueOf(Long.valueOf(subViewResponse.point))));
            if (showToast) {
                // With rewardCoins "25" the toast reads "+ 25 coins".
                Toast.makeText(activity.context, "+ " + rewardCoins + " coins", Toast.LENGTH_SHORT).show();
                ViewVideoFragment fragment = activity.viewVideoFragment;
                // Reloading with the fragment's own campaignId and orderBy fetches a fresh
                // campaign under the same settings, with the third argument passed as FALSE.
                fragment.loadCampaign(fragment.campaignId, fragment.orderBy, Boolean.FALSE);
            } else {
                HomeActivity context = activity.context;
                String title = activity.getString(R.string.string_title_view_video_success);
                String msg = activity.getString(R.string.string_content_view_video_success);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                View view = LayoutInflater.from(context).inflate(R.layout.dialog_sub_view_success, null);
                TextView closeButton = view.findViewById(R.id.close);
                TextView alertTitle = view.findViewById(R.id.title);
                TextView contentView = view.findViewById(R.id.content);
                TextView rewardView = view.findViewById(R.id.coin);
                alertTitle.setText(title);
                contentView.setText(msg);
                rewardView.setText("+ " + rewardCoins);

                // The inflated layout is used as the custom title and carries its own close
                // control in place of builder buttons.
                builder.setCustomTitle(view);
                AlertDialog dialog = builder.create();
                dialog.show();

                closeButton.setOnClickListener(new DismissDialogListener(dialog));
                dialog.setOnDismissListener(new SubViewDismissListener());
            }
        }
    }

    @Override
    public final void onError(int code, String messageError) {
        holder.activity.hideLoading();
        HomeActivity activity = holder.activity;
        if (showToast) {
            activity.showToast(R.string.campaign_full);
            ViewVideoFragment fragment = activity.viewVideoFragment;
            fragment.loadCampaign(fragment.campaignId, fragment.orderBy, Boolean.FALSE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Not cancelable, so the back key and outside taps cannot close it; only the OK button
            // does.
            builder.setCancelable(false)
                    .setPositiveButton(R.string.str_ok, new CampaignFullOkListener(this, 0))
                    .setMessage(R.string.campaign_full);
            builder.create().show();
        }
    }
}
