/*
 * Wraps the home activity as the video tab's view listener, assigned in showViewVideoFragment.
 */
package dev.selronex.channelpro.earncoin;

public final class HomeActivityRewardOwner
        implements ViewVideoFragment.VideoViewListener {

    public final HomeActivity activity;

    public HomeActivityRewardOwner(HomeActivity activity) {
        super();
        this.activity = activity;
    }

}
