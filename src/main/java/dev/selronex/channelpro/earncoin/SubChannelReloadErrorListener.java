/*
 * Retries a failed sub-channel load from an error dialog: any button press makes the owner's
 * fragment fetch the campaign again for its stored lastCampaignId.
 */
package dev.selronex.channelpro.earncoin;

import android.content.DialogInterface;

public final class SubChannelReloadErrorListener implements DialogInterface.OnClickListener {
    public final SubChannelErrorDialogOwner holder;

    public SubChannelReloadErrorListener(SubChannelErrorDialogOwner holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SubChannelFragment fragment = holder.fragment;
        fragment.fetchCampaign(fragment.lastCampaignId);
    }
}
