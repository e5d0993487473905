/*
 * Binds the six views of a viewer row to the viewer holder's fields and clears them on unbind:
 * channel name, view time, channel id, avatar, options icon and VIP badge.
 */
package dev.selronex.channelpro.myaccount.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class CpDetailAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CpDetailAdapter.ViewHolder target;

    @Override
    public void unbind() {
        CpDetailAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws, because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvChannelName = null;
        target.tvViewAt = null;
        target.tvChannelId = null;
        target.ivThumb = null;
        target.ivOptions = null;
        target.lrVip = null;
    }

    public CpDetailAdapter$ViewHolder_ViewBinding(CpDetailAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Required lookups throw, naming the field, if the row layout lacks the id or the view has
        // another type.
        viewHolder.tvChannelName = Utils.findRequiredViewAsType(view, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
        viewHolder.tvViewAt = Utils.findRequiredViewAsType(view, R.id.tvViewAt, "field 'tvViewAt'", TextView.class);
        viewHolder.tvChannelId = Utils.findRequiredViewAsType(view, R.id.tvChannelId, "field 'tvChannelId'", TextView.class);
        viewHolder.ivThumb = Utils.findRequiredViewAsType(view, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        viewHolder.ivOptions = Utils.findRequiredViewAsType(view, R.id.ivOptions, "field 'ivOptions'", ImageView.class);
        // lrVip must be a LinearLayout; the row shows or hides it by the viewer's VIP flag.
        viewHolder.lrVip = Utils.findRequiredViewAsType(view, R.id.lrVip, "field 'lrVip'", LinearLayout.class);
    }
}
