/*
 * Runnable that reaches SubChannelFragment through the retry-dialog owner and, when run, fetches a
 * campaign again for the fragment's lastCampaignId.
 */
package unnamed;

import dev.selronex.channelpro.earncoin.SubChannelFragment;
import dev.selronex.channelpro.earncoin.SubChannelRetryDialogOwner;

/**
 * Run when the reward dialog closes: loads the next campaign.
 */
public final class CampaignSuccessCallback implements Runnable {
    public final SubChannelRetryDialogOwner owner;

    public CampaignSuccessCallback(SubChannelRetryDialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SubChannelFragment fragment = owner.fragment;
        // The id is read at run time, not when the callback was built.
        fragment.fetchCampaign(fragment.lastCampaignId);
    }
}
