/*
 * Binds the eleven header views of the campaign detail list to the header holder's fields, and
 * sets every one back to null on unbind. They cover the thumbnail, video id, start and finish
 * times, state text and icon, progress count, total, progress bar, viewer label and campaign type
 * icon.
 */
package dev.selronex.channelpro.myaccount.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class CpDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    private CpDetailAdapter.HeaderViewHolder target;

    @Override
    public void unbind() {
        CpDetailAdapter.HeaderViewHolder target = this.target;
        // A second unbind throws, since the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivThumb = null;
        target.tvSourceId = null;
        target.tvCreatedAt = null;
        target.tvFinishedAt = null;
        target.tvState = null;
        target.ivState = null;
        target.tvProgress = null;
        target.tvTotal = null;
        target.pbState = null;
        target.tvViewers = null;
        target.ivCpType = null;
    }

    public CpDetailAdapter$HeaderViewHolder_ViewBinding(CpDetailAdapter.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        // Every lookup is required: a missing id or a view of another class throws when the holder
        // is created, naming the field, instead of leaving a null.
        headerViewHolder.ivThumb = Utils.findRequiredViewAsType(view, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        headerViewHolder.tvSourceId = Utils.findRequiredViewAsType(view, R.id.tvSourceId, "field 'tvSourceId'", TextView.class);
        headerViewHolder.tvCreatedAt = Utils.findRequiredViewAsType(view, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
        headerViewHolder.tvFinishedAt = Utils.findRequiredViewAsType(view, R.id.tvFinishedAt, "field 'tvFinishedAt'", TextView.class);
        headerViewHolder.tvState = Utils.findRequiredViewAsType(view, R.id.tvState, "field 'tvState'", TextView.class);
        headerViewHolder.ivState = Utils.findRequiredViewAsType(view, R.id.ivState, "field 'ivState'", ImageView.class);
        headerViewHolder.tvProgress = Utils.findRequiredViewAsType(view, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        headerViewHolder.tvTotal = Utils.findRequiredViewAsType(view, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        // pbState must be a ProgressBar, since the header sets its max, its progress and its tint.
        headerViewHolder.pbState = Utils.findRequiredViewAsType(view, R.id.pbState, "field 'pbState'", ProgressBar.class);
        headerViewHolder.tvViewers = Utils.findRequiredViewAsType(view, R.id.tvViewers, "field 'tvViewers'", TextView.class);
        // ivCpType receives the icon chosen from the campaign type.
        headerViewHolder.ivCpType = Utils.findRequiredViewAsType(view, R.id.ivCpType, "field 'ivCpType'", ImageView.class);
    }
}
