/*
 * Retries loading a sub-channel campaign from a dialog button: whichever button was pressed, the
 * owner's fragment fetches again with the campaign id it last used.
 */
package dev.selronex.channelpro.earncoin;

import android.content.DialogInterface;

public final class SubChannelReloadClickListener implements DialogInterface.OnClickListener {
    public final SubChannelRetryDialogOwner holder;

    public SubChannelReloadClickListener(SubChannelRetryDialogOwner holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SubChannelFragment fragment = holder.fragment;
        fragment.fetchCampaign(fragment.lastCampaignId);
    }
}
