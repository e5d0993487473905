/*
 * EndlessScrollListener for the new-campaign screen that asks the activity for the next history
 * page only while its hasMore flag is true.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import dev.selronex.channelpro.myaccount.newcampaign.NewCampaignActivity;

/**
 * Loads the next page of the search history while the last page was not empty.
 */
public final class LoadMoreScrollListener extends EndlessScrollListener {
    private final NewCampaignActivity activity;

    public LoadMoreScrollListener(NewCampaignActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // When hasMore is false nothing loads, and the base listener does not ask again until the
        // row count changes or the list is scrolled up.
        if (activity.hasMore) {
            activity.loadCampaigns();
        }
    }
}
