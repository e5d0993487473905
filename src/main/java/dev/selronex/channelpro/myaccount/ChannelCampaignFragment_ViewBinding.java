/*
 * Attaches the campaign fragment's recycler view from a root view to the fragment's field, and
 * clears that field again on unbind.
 */
package dev.selronex.channelpro.myaccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class ChannelCampaignFragment_ViewBinding implements Unbinder {

    private ChannelCampaignFragment target;

    @Override
    public void unbind() {
        ChannelCampaignFragment target = this.target;
        // A second unbind fails here, because the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }

    public ChannelCampaignFragment_ViewBinding(ChannelCampaignFragment channelCampaignFragment, View view) {
        this.target = channelCampaignFragment;
        // Throws, naming the field, if the layout has no recyclerView id or that view is not a
        // RecyclerView.
        channelCampaignFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
