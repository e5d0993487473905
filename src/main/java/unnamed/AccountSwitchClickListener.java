/*
 * Click handler that reopens the YouTube sign-in from a SubChannelFragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dev.selronex.channelpro.earncoin.SubChannelFragment;
import dev.selronex.channelpro.loginyoutube.LoginYoutubeActivity;

/**
 * The switch-account icon: opens the YouTube sign-in for result 10002.
 */
public final class AccountSwitchClickListener implements View.OnClickListener {
    public final SubChannelFragment fragment;

    public AccountSwitchClickListener(SubChannelFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Started from the fragment, not its activity, so the fragment's onActivityResult gets
        // request 10002; AccountResultRunnable sets RESULT_OK after saving the account.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginYoutubeActivity.class), 10002);
    }
}
