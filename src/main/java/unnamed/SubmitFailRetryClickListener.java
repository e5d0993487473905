/*
 * Keeps the fail dialog and its fragment so one tap can close the dialog and hand control back to
 * the fragment's video opening.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.selronex.channelpro.earncoin.SubChannelFragment;

/**
 * The button of the subscribe/like fail dialog: closes it and opens the video again, so the user
 * can subscribe or like and come back for a new check.
 */
public final class SubmitFailRetryClickListener implements View.OnClickListener {
    public final SubChannelFragment fragment;
    public final Dialog dialog;

    public SubmitFailRetryClickListener(SubChannelFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the old fail dialog is not left over the screen when the user comes
        // back.
        dialog.dismiss();
        fragment.openYoutubeVideo();
    }
}
