/*
 * Finishes the YouTube sign-in on the main thread once the page's account is read. It hides
 * loading, then either saves the account and returns RESULT_OK or shows a not-found error.
 */
package unnamed;

import android.app.Activity;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.SubProApplication;
import dev.selronex.channelpro.loginyoutube.LoginYoutubeActivity;

/**
 * Handles the account read from the page on the main thread: saves it as the YouTube user and
 * closes the screen with RESULT_OK, or shows an error when no account was found.
 */
public final class AccountResultRunnable implements Runnable {
    public final LoginYoutubeActivity.HtmlOutBridge bridge;
    public final YoutubeAccount account;

    public AccountResultRunnable(LoginYoutubeActivity.HtmlOutBridge bridge, int kind, YoutubeAccount account) {
        this.bridge = bridge;
        this.account = account;
    }

    @Override
    public final void run() {
        LoginYoutubeActivity activity = bridge.getActivity();
        activity.hideLoading();
        // On null the screen stays open with the error, so the user can try signing in again.
        if (account == null) {
            activity.showError(activity.getString(R.string.youtube_account_not_found));
            return;
        }
        SubProApplication.saveYoutubeUser(new YoutubeUser(account.getName(), account.getAvatarUrl()));
        // RESULT_OK reaches the screen that started this one for result, such as the fragment's
        // 10002 request.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
