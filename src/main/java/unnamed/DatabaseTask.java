/*
 * Runnable meant for a background executor that writes one SearchHistory row through the
 * activity's database DAO.
 */
package unnamed;

import dev.selronex.channelpro.myaccount.newcampaign.NewCampaignActivity;

/**
 * Writes a search history row off the main thread; action INSERT adds it.
 */
public final class DatabaseTask implements Runnable {
    /**
     * The only action code handled here.
     */
    public static final int INSERT = 1;

    private final NewCampaignActivity activity;
    private final int action;
    private final SearchHistory history;

    public DatabaseTask(NewCampaignActivity activity, int action, SearchHistory history) {
        this.activity = activity;
        this.action = action;
        this.history = history;
    }

    @Override
    public void run() {
        // Any other action value makes run a no-op.
        if (action == INSERT) {
            activity.database.searchHistoryDao().insert(history);
        }
    }
}
