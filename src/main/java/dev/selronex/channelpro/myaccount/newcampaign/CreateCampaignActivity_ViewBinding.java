/*
 * Connects CreateCampaignActivity's view fields to the views of its inflated layout and clears
 * them again, in the Unbinder form ButterKnife uses. The constructor assigns the fields; unbind
 * nulls them and may run only once per binding.
 */
package dev.selronex.channelpro.myaccount.newcampaign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class CreateCampaignActivity_ViewBinding implements Unbinder {
    public CreateCampaignActivity target;

    public CreateCampaignActivity_ViewBinding(CreateCampaignActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from source or
        // the view has another type. So once the constructor returns, all eight fields are set.
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
        target.edValue = Utils.findRequiredViewAsType(source, R.id.edValue, "field 'edValue'", EditText.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
        target.tvInputEstimate = Utils.findRequiredViewAsType(source, R.id.tvInputEstimate, "field 'tvInputEstimate'", TextView.class);
        target.tvCoinConverted = Utils.findRequiredViewAsType(source, R.id.tvCoinConverted, "field 'tvCoinConverted'", TextView.class);
        target.spnWatchTime = Utils.findRequiredViewAsType(source, R.id.spnWatchTime, "field 'spnWatchTime'", Spinner.class);
        // The field tvCoin is bound from the id coin, not from an id of the same name.
        target.tvCoin= Utils.findRequiredViewAsType(source, R.id.coin, "field 'tvCoin'", TextView.class);
        target.tvMaxMin= Utils.findRequiredViewAsType(source, R.id.tvMaxMin, "field 'tvMaxMin'", TextView.class);
    }

    @Override
    public final void unbind() {
        CreateCampaignActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSave = null;
        target.edValue = null;
        target.ivThumb = null;
        target.tvInputEstimate = null;
        target.tvCoinConverted = null;
        target.spnWatchTime = null;
        target.tvCoin = null;
        target.tvMaxMin = null;
    }
}
