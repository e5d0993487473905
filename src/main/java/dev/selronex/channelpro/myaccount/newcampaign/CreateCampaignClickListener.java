/*
 * Handles the confirm button of the campaign dialog: it closes the dialog, copies the entered
 * total and chosen watch time into the campaign, then checks the input, the network and the coin
 * balance. If every check passes, it signs a timestamp, builds the request parameters and sends
 * createCampaign, whose result goes to CreateCampaignCallback. Otherwise it shows the message of
 * the last check that failed. It reads the activity's edValue, spnWatchTime, tvCoinConverted and
 * coinPerUnit, and changes the shared CampaignResult before the request is sent.
 */
package dev.selronex.channelpro.myaccount.newcampaign;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.basemodel.CampaignResult;

import java.util.HashMap;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.CallbackSubscriber;
import unnamed.CreateCampaignCallback;
import unnamed.PrefHelper;

public final class CreateCampaignClickListener implements View.OnClickListener {
    public final CreateCampaignActivity activity;
    public final Dialog dialog;
    public final CampaignResult campaign;

    public CreateCampaignClickListener(CreateCampaignActivity mActivity, AlertDialog mDialog,
                                          CampaignResult mCampaign) {
        activity = mActivity;
        dialog = mDialog;
        campaign = mCampaign;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes first, so it is gone even when the input is rejected or nothing is
        // sent.
        dialog.dismiss();
        // Empty or non-positive input ends the click here with no message shown.
        if (activity.edValue.getText().toString().length() > 0 &&
                Integer.parseInt(activity.edValue.getText().toString()) > 0) {
            // Parsing and turning the number back into a string normalizes it, so "007" is stored
            // as "7".
            campaign.total = Integer.parseInt(activity.edValue.getText().toString().trim())
                    + "";
            // Each spinner step adds 30 seconds to a base of 60: position 2 gives 120.
            campaign.time = (60 + activity.spnWatchTime
                    .getSelectedItemPosition() * 30) + "";
            // Each failing check below overwrites error, so only the message of the last failure
            // is shown.
            String error = "";
            if (activity.tvCoinConverted.getText().toString().equals(
                    activity.getString(R.string.invalid_number))
                    || TextUtils.isEmpty(activity.edValue
                    .getText().toString().trim())) {
                error = activity
                        .getString(R.string.pls_input_valid_number);
            }
            if (!AppUtils.isNetworkAvailable(activity)) {
                error = activity
                        .getString(R.string.no_internet);
            }
            // Cost is total × coinPerUnit × (1 + 0.5 × position). For example, total 10, rate 5 and
            // position 2 give 100, which is compared with the stored pref_user_point.
            if (Integer.parseInt(campaign.getTotal())
                    * activity.coinPerUnit * (1 + activity.spnWatchTime
                    .getSelectedItemPosition() * 0.5) > Double
                    .parseDouble(PrefHelper.getString("pref_user_point"))) {
                error = activity.getString(R.string.not_enough_coin);
            }
            if (TextUtils.isEmpty(error)) {
                AppUtils
                        .hideKeyboard(activity);
                final String userName = PrefHelper
                        .getString("pref_channel_name");
                final String millis = System.currentTimeMillis() + "";
                // The checksum is AppUtils.sign of the exact millis string put into params, so the
                // two are sent as a pair.
                final String checksum = AppUtils.sign(millis);
                activity.showLoading(activity.getString(R.string.loading));
                final String type = campaign.getType();
                final String total = campaign.getTotal();
                String time = campaign.time;
                final String thumbUrl = campaign.getThumb();
                final String sourceId = campaign.videoId;
                CreateCampaignCallback callback = new CreateCampaignCallback(
                        activity, campaign);

                HashMap<String, String> params = ApiClient.createParams();
                params.put("millis", millis);
                params.put("checksum", checksum);
                params.put("type", type);
                params.put("total", total);
                params.put("thumbUrl", thumbUrl);
                params.put("userName", userName);
                params.put("videoId", sourceId);
                // The same campaign videoId is sent under both the videoId and sourceId keys.
                params.put("sourceId", sourceId);
                int videoTime;
                // A time that is not numeric or not positive falls back to "60".
                if (!AppUtils.isNumeric(time)) {
                    videoTime = -1;
                } else {
                    videoTime = Integer.parseInt(time);
                }
                if (videoTime > 0) {
                    params.put("videoTime", time);
                } else {
                    params.put("videoTime", "60");
                }
                // The response goes to CreateCampaignCallback, which holds both the activity and
                // this campaign.
                ApiClient.service.createCampaign(params).subscribe(new CallbackSubscriber<>(callback));
            } else {
                activity.showError(error);
            }
        }
    }
}
