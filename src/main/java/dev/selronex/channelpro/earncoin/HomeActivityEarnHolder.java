/*
 * Wraps the home activity as the video tab's campaign listener, assigned in showViewVideoFragment.
 */
package dev.selronex.channelpro.earncoin;

import unnamed.CampaignListener;

public final class HomeActivityEarnHolder
        implements CampaignListener {

    public final HomeActivity activity;

    public HomeActivityEarnHolder(HomeActivity activity) {
        super();
        this.activity = activity;
    }

}
