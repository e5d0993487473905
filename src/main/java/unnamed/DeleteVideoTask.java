/*
 * Runnable meant for a background executor; it deletes the given row through the presenter's
 * activity database.
 */
package unnamed;

/**
 * Deletes a search history row off the main thread.
 */
public final class DeleteVideoTask implements Runnable {
    private final NewCampaignPresenter presenter;
    private final SearchHistory history;

    public DeleteVideoTask(NewCampaignPresenter presenter, SearchHistory history) {
        this.presenter = presenter;
        this.history = history;
    }

    @Override
    public void run() {
        // Room matches the row by its searchId only.
        presenter.activity.database.searchHistoryDao().delete(history);
    }
}
