/*
 * ApiCallback for viewCampaign that hides the fragment's loading view in both outcomes, then
 * starts playback or shows the error.
 */
package unnamed;

import dev.selronex.channelpro.earncoin.ViewVideoFragment;
import dev.selronex.channelpro.net.response.BaseResponse;

/**
 * Answer to viewCampaign: on success the campaign counts as loaded and the video starts.
 */
public final class PlayCampaignCallback implements ApiCallback {
    public final ViewVideoFragment fragment;

    public PlayCampaignCallback(ViewVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        fragment.hideLoading();
        // loadedCampaignId is set only on success, before playback starts.
        fragment.loadedCampaignId = fragment.campaignId;
        fragment.startVideoPlayback();
    }

    @Override
    public final void onError(int errorCode, String message) {
        fragment.hideLoading();
        // The message is the server's mapped text or the network error's text.
        fragment.showMessage(message);
    }
}
