/*
 * Fills the fragment's add button, refresh layout, list and bottom progress bar by id, and clears
 * them on unbind. Each lookup throws through ButterKnife's findRequiredViewAsType if the view is
 * missing or has another type, so the ids must match fragment_video_cp. The binding works for a
 * single bind and unbind cycle.
 */
package dev.selronex.channelpro.myaccount;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dev.selronex.channelpro.R;

public class CampaignFragment_ViewBinding implements Unbinder {
    public CampaignFragment target;

    public CampaignFragment_ViewBinding(CampaignFragment target, View source) {
        this.target = target;

        target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        CampaignFragment target = this.target;
        // A second unbind throws, because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fragment reference is dropped before its view fields are nulled.
        this.target = null;

        target.fabAdd = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.pbLoadMore = null;
    }
}
