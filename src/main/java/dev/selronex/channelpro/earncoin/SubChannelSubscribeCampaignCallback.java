/*
 * Receives the subscribe-campaign list and updates the fragment in place. Loading is hidden, and
 * an unchanged cursor produces a wait toast. Any other answer stores the new lastCampaignId and
 * shows either the first campaign or the empty view. A failed request toasts and leaves the cursor
 * for the next fetch.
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
 * Same handling as SubChannelLikeCampaignCallback, used for the subscribe screen's campaign list.
 */
public final class SubChannelSubscribeCampaignCallback implements ApiCallback {
    public final SubChannelFragment fragment;

    public SubChannelSubscribeCampaignCallback(SubChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        // Assumes a ListCampaignResponse, the type the campaign list endpoints are declared to
        // return.
        ListCampaignResponse listCampaignResponse = (ListCampaignResponse) response;
        SubChannelFragment fragment = this.fragment;
        // Called before branching so the toast path also clears the dialog.
        fragment.hideLoading();
        // Getting the same id back shows a toast and keeps the view. The Integer.MAX_VALUE string
        // and "-1" always take the else branch. lastCampaignId must be non-null.
        if (fragment.lastCampaignId.equals(listCampaignResponse.lastCampaignId)
                && !fragment.lastCampaignId.equals(String.valueOf(Integer.MAX_VALUE))
                && !fragment.lastCampaignId.equals("-1")) {
            Toast.makeText(fragment.activity, R.string.wait_new_channel, Toast.LENGTH_LONG).show();
        } else {
            // The cursor advances even when the list turns out empty.
            fragment.lastCampaignId = listCampaignResponse.lastCampaignId;
            // A null campaigns field yields an empty list rather than an exception.
            ArrayList results = AppUtils.toArrayList(listCampaignResponse.campaigns);
            if (results.size() > 0) {
                // Only the first result is shown.
                SubChannelFragment.setCampaign(fragment, (CampaignResult) results.get(0));
                // The two views are always flipped together.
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
        // Hidden on error too, otherwise the non-cancelable loading dialog would stay up.
        fragment.hideLoading();
        // lastCampaignId is not changed, so the next fetch repeats this request.
        Toast.makeText(fragment.activity, fragment.getString(R.string.string_load_campaign_error), Toast.LENGTH_LONG).show();
    }
}
