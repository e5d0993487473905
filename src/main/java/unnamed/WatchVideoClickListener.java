/*
 * Serves two fragment kinds: after dismissing the dialog it dispatches on the runtime type,
 * restarting playback in a ViewVideoFragment and reopening the video in a SubChannelFragment.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import dev.selronex.channelpro.earncoin.SubChannelFragment;
import dev.selronex.channelpro.earncoin.ViewVideoFragment;

/**
 * "Watch" in the too-short-watch dialog: closes it and opens the same video again.
 */
public final class WatchVideoClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final Dialog dialog;

    public WatchVideoClickListener(BaseFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Any fragment that is not a ViewVideoFragment reaches the cast below, so it must be a
        // SubChannelFragment.
        if (fragment instanceof ViewVideoFragment) {
            ((ViewVideoFragment) fragment).startVideoPlayback();
        } else {
            ((SubChannelFragment) fragment).openYoutubeVideo();
        }
    }
}
