/*
 * Holds the new-campaign activity for the row listeners, which reach its database and state
 * through the activity field.
 */
package unnamed;

import dev.selronex.channelpro.myaccount.newcampaign.NewCampaignActivity;

/**
 * Row owner of the new-campaign list: gives the row listeners their activity.
 */
public final class NewCampaignPresenter implements OnItemActionListener {
    public final NewCampaignActivity activity;

    public NewCampaignPresenter(NewCampaignActivity activity) {
        this.activity = activity;
    }
}
