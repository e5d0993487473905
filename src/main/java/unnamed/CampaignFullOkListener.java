/*
 * Dialog OK handler that reaches ViewVideoFragment through the callback's holder and activity, and
 * asks it to load a campaign again with the fragment's current campaignId and orderBy.
 */
package unnamed;

import android.content.DialogInterface;

import dev.selronex.channelpro.earncoin.ViewVideoFragment;
import dev.selronex.channelpro.earncoin.ViewVideoResultCallback;

/**
 * OK in the "campaign full" dialog: loads the next campaign.
 */
public final class CampaignFullOkListener implements DialogInterface.OnClickListener {
    public final ViewVideoResultCallback callback;

    /**
     * kind is accepted but not stored.
     */
    public CampaignFullOkListener(ViewVideoResultCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ViewVideoFragment fragment = callback.holder.activity.viewVideoFragment;
        fragment.loadCampaign(fragment.campaignId, fragment.orderBy, Boolean.TRUE);
    }
}
