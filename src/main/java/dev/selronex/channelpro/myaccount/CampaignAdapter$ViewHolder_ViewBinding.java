/*
 * Fills the seven view fields of a campaign row holder by id when the holder is created, and nulls
 * them on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if a
 * view is missing or has an unexpected type. The mapping must stay in step with the @BindView ids
 * in CampaignAdapter.ViewHolder and with item_video_campaign.
 */
package dev.selronex.channelpro.myaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class CampaignAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CampaignAdapter.ViewHolder target;

    public CampaignAdapter$ViewHolder_ViewBinding(CampaignAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        target.tvSourceId = Utils.findRequiredViewAsType(source, R.id.tvSourceId, "field 'tvSourceId'", TextView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.pbState = Utils.findRequiredViewAsType(source, R.id.pbState, "field 'pbState'", ProgressBar.class);
        target.ivOptions = Utils.findRequiredViewAsType(source, R.id.ivOptions, "field 'ivOptions'", ImageView.class);
        target.ivCpType = Utils.findRequiredViewAsType(source, R.id.ivCpType, "field 'ivCpType'", ImageView.class);
    }

    @Override
    public final void unbind() {
        CampaignAdapter.ViewHolder target = this.target;
        // Only the first unbind succeeds; target is nulled below, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference to the holder is dropped before its fields are cleared.
        this.target = null;

        target.ivThumb = null;
        target.tvSourceId = null;
        target.ivState = null;
        target.tvState = null;
        target.pbState = null;
        target.ivOptions = null;
        target.ivCpType = null;
    }
}
