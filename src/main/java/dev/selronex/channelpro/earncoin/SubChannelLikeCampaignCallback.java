/*
 * Receives the like-campaign list and always hides the fragment's loading dialog. It then either
 * toasts that no new campaign exists, or moves the fragment's lastCampaignId cursor and shows the
 * first campaign or the empty view. Errors toast and keep the cursor.
 */
package dev.selronex.channelpro.earncoin;

import android.view.View;
import android.widget.Toast;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.basemodel.CampaignResult;
import dev.selronex.channelpro.net.response.BaseResponse;
import dev.selronex.channelpro.net.response.ListCampaignResponse;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.AppUtils;

/**
 * Applies a campaign list response to the like screen.
 */
public final class SubChannelLikeCampaignCallback implements ApiCallback {
    public final SubChannelFragment fragment;

    public SubChannelLikeCampaignCallback(SubChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        // The cast assumes the request answered a ListCampaignResponse, as the campaign list calls
        // declare.
        ListCampaignResponse listCampaignResponse = (ListCampaignResponse) response;
        SubChannelFragment fragment = this.fragment;
        // Hidden first so every branch below, including the toast, leaves no loading dialog up.
        fragment.hideLoading();
        // Getting the same id back means there is nothing new, so show a toast and keep the
        // current view. The Integer.MAX_VALUE string and "-1" always take the else branch.
        // lastCampaignId must be non-null, or equals throws.
        if (fragment.lastCampaignId.equals(listCampaignResponse.lastCampaignId)
                && !fragment.lastCampaignId.equals(String.valueOf(Integer.MAX_VALUE))
                && !fragment.lastCampaignId.equals("-1")) {
            Toast.makeText(fragment.activity, R.string.wait_new_channel, Toast.LENGTH_LONG).show();
        } else {
            // The cursor is stored before the empty check, so an empty list still advances it.
            fragment.lastCampaignId = listCampaignResponse.lastCampaignId;
            // toArrayList turns a null campaign list into an empty one, so size is always defined
            // here.
            ArrayList results = AppUtils.toArrayList(listCampaignResponse.campaigns);
            if (results.size() > 0) {
                // Only the first result is shown. Any others are dropped.
                SubChannelFragment.setCampaign(fragment, (CampaignResult) results.get(0));
                // The container and empty views are toggled as a pair, so exactly one of them is
                // visible.
                fragment.rlvEmpty.setVisibility(View.GONE);
                fragment.rlvContainer.setVisibility(View.VISIBLE);
            } else {
                fragment.rlvEmpty.setVisibility(View.VISIBLE);
                fragment.rlvContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onError(int code, String messageError) {
        SubChannelFragment fragment = this.fragment;
        // Hidden before the toast so a failed load does not leave the screen blocked by the
        // non-cancelable dialog.
        fragment.hideLoading();
        // lastCampaignId stays unchanged, so a retry repeats the same request.
        Toast.makeText(fragment.activity, fragment.getString(R.string.string_load_campaign_error), Toast.LENGTH_LONG).show();
    }
}
