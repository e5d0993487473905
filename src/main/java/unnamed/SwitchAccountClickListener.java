/*
 * Links the account dialog to the fragment's sign-in flow: the tap dismisses the dialog, then
 * starts LoginYoutubeActivity from the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import dev.selronex.channelpro.earncoin.SubChannelFragment;
import dev.selronex.channelpro.loginyoutube.LoginYoutubeActivity;

/**
 * "Switch account" in the account dialog: closes it and opens the YouTube sign-in for result
 * 10002.
 */
public final class SwitchAccountClickListener implements View.OnClickListener {
    public final SubChannelFragment fragment;
    public final Dialog dialog;

    public SwitchAccountClickListener(SubChannelFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Started through the fragment, so the result with request code 10002 returns to the
        // fragment's onActivityResult; the fragment has to be attached for getActivity to give a
        // context.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginYoutubeActivity.class), 10002);
    }
}
