/*
 * Binds and releases the four views of a NewCampaignAdapter row holder: the constructor looks each
 * one up by id and casts it, and unbind clears them and the holder reference.
 */
package dev.selronex.channelpro.myaccount.newcampaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class NewCampaignAdapter$ViewHolder_ViewBinding implements Unbinder {
    public NewCampaignAdapter.ViewHolder holder;

    public NewCampaignAdapter$ViewHolder_ViewBinding(NewCampaignAdapter.ViewHolder viewHolder, View view) {
        holder = viewHolder;
        // Each view is required, so a layout that lacks one of these ids fails when the holder is
        // constructed.
        viewHolder.ivThumb = Utils.findRequiredViewAsType(view, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        viewHolder.tvSourceName = Utils.findRequiredViewAsType(view, R.id.tvSourceName, "field 'tvSourceName'", TextView.class);
        viewHolder.tvSourceId = Utils.findRequiredViewAsType(view, R.id.tvSourceId, "field 'tvSourceId'", TextView.class);
        viewHolder.ivDelete = Utils.findRequiredViewAsType(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public final void unbind() {
        NewCampaignAdapter.ViewHolder viewHolder = holder;
        // A second unbind throws, because the first one set holder to null.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;
        viewHolder.ivThumb = null;
        viewHolder.tvSourceName = null;
        viewHolder.tvSourceId = null;
        viewHolder.ivDelete = null;
    }
}
