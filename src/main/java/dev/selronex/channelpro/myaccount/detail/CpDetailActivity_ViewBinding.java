/*
 * Looks up the detail screen's toolbar, viewer list and bottom progress bar in a root view and
 * assigns them to the activity's fields, then clears all three on unbind.
 */
package dev.selronex.channelpro.myaccount.detail;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class CpDetailActivity_ViewBinding implements Unbinder {

    private CpDetailActivity target;

    @Override
    public void unbind() {
        CpDetailActivity target = this.target;
        // Unbinding twice fails here, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.rcvViewers = null;
        target.pbLoadMore = null;
    }

    public CpDetailActivity_ViewBinding(CpDetailActivity cpDetailActivity, View view) {
        this.target = cpDetailActivity;
        // Each lookup throws, naming the field, when its view id is absent or the view has another
        // type.
        cpDetailActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        cpDetailActivity.rcvViewers = Utils.findRequiredViewAsType(view, R.id.rcvViewers, "field 'rcvViewers'", RecyclerView.class);
        cpDetailActivity.pbLoadMore = Utils.findRequiredViewAsType(view, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
    }
}
