/*
 * Scroll listener that fires a single load request when the last row comes into view on a downward
 * scroll. The request is keyed to the row count at that moment.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once when a downward scroll shows the last row; again after the row count has
 * changed (a page arrived or the list was reloaded) or the list was scrolled back up (so a page that
 * failed is asked for again).
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    /**
     * Row count at the last onLoadMore; -1 means none is pending, so the next bottom hit fires.
     */
    private int requestedAtCount = -1;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Any upward scroll clears the key, so the same count may ask again.
        if (dy < 0) {
            requestedAtCount = -1;
        }
        if (dy <= 0) {
            return;
        }
        int count = layoutManager.getItemCount();
        // Example: 20 rows with position 19 visible fires and stores 20. Further downward scrolls
        // do nothing until the count becomes, say, 30, or the user scrolls up.
        if (count != requestedAtCount && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            requestedAtCount = count;
            onLoadMore();
        }
    }
}
