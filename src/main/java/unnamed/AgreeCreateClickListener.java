/*
 * Confirm button of the notice shown before a subscribe or like; it hands control to the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.selronex.channelpro.earncoin.SubChannelFragment;

/**
 * Agree in the before-subscribe / before-like notice: closes it and subscribes.
 */
public final class AgreeCreateClickListener implements View.OnClickListener {
    public final SubChannelFragment fragment;
    public final Dialog dialog;

    public AgreeCreateClickListener(SubChannelFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed before subscribeCampaign starts, so the notice is gone while the request runs.
        dialog.dismiss();
        fragment.subscribeCampaign();
    }
}
