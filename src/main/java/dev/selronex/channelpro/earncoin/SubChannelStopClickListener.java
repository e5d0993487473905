/*
 * On any dialog button, hides the fragment's btnSub and ivPlay, then fetches the campaign for
 * lastCampaignId again.
 */
package dev.selronex.channelpro.earncoin;

import android.content.DialogInterface;
import android.view.View;

public final class SubChannelStopClickListener implements DialogInterface.OnClickListener {
    public final SubChannelFragment fragment;

    public SubChannelStopClickListener(SubChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SubChannelFragment fragment = this.fragment;
        // INVISIBLE keeps their layout space, so the screen does not reflow while the fetch runs.
        fragment.btnSub.setVisibility(View.INVISIBLE);
        fragment.ivPlay.setVisibility(View.INVISIBLE);
        fragment.fetchCampaign(fragment.lastCampaignId);
    }
}
