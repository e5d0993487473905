/*
 * Dialog OK handler that opens LoginYoutubeActivity from the fragment, so the result comes back to
 * that fragment.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import dev.selronex.channelpro.earncoin.SubChannelFragment;
import dev.selronex.channelpro.loginyoutube.LoginYoutubeActivity;

/**
 * OK in the "sign in to YouTube" dialog: opens the YouTube sign-in for result 10002.
 */
public final class LoginRequiredOkListener implements DialogInterface.OnClickListener {
    public final SubChannelFragment fragment;

    /**
     * kind is not stored.
     */
    public LoginRequiredOkListener(SubChannelFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Started through the fragment, so request code 10002 is returned to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginYoutubeActivity.class), 10002);
    }
}
