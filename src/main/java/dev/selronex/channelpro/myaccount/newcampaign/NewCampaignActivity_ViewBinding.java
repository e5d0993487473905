/*
 * Connects NewCampaignActivity's five view fields to the views in its inflated layout and clears
 * them again, following ButterKnife's Unbinder contract. unbind may be called once; a second call
 * throws IllegalStateException.
 */
package dev.selronex.channelpro.myaccount.newcampaign;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class NewCampaignActivity_ViewBinding implements Unbinder {
    public NewCampaignActivity target;

    public NewCampaignActivity_ViewBinding(NewCampaignActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is of another type. recyclerView is
        // bound from the id rcvCampaignResult.
        target.searchView  = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcvCampaignResult, "field 'recyclerView'", RecyclerView.class);
        target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
        target.tvGuide= Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    }

    @Override
    public final void unbind() {
        NewCampaignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind hits the null check.
        this.target = null;

        target.searchView = null;
        target.recyclerView = null;
        target.pbLoadMore = null;
        target.tvGuide = null;
        target.tvHistory = null;
    }
}
