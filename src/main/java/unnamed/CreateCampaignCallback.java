/*
 * ApiCallback for creating a campaign. Both outcomes hide the loading view first. On success the
 * server's point balance replaces pref_user_point, and HomeActivity is reused with the success
 * flag set.
 */
package unnamed;

import android.content.Intent;

import dev.selronex.channelpro.basemodel.CampaignResult;
import dev.selronex.channelpro.earncoin.HomeActivity;
import dev.selronex.channelpro.myaccount.newcampaign.CreateCampaignActivity;
import dev.selronex.channelpro.net.response.BaseResponse;
import dev.selronex.channelpro.net.response.CreateCampaignResponse;

/**
 * Result of createCampaign: on success the new coin balance is stored and Home is brought back with
 * intent_key_is_success, which reloads the campaign list; an error is shown on this screen.
 */
public final class CreateCampaignCallback implements ApiCallback {
    private final CreateCampaignActivity activity;

    /**
     * The campaign argument is not kept.
     */
    public CreateCampaignCallback(CreateCampaignActivity activity, CampaignResult campaign) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.hideLoading();
        // The reply must be a CreateCampaignResponse; any other BaseResponse would throw
        // ClassCastException here.
        PrefHelper.putString("pref_user_point", ((CreateCampaignResponse) response).point);
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("intent_key_is_success", true);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing HomeActivity and
        // hands it this intent through onNewIntent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // Closes this screen so Back does not return to a campaign already created.
        activity.finish();
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.hideLoading();
        activity.showError(message);
    }
}
