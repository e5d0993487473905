/*
 * Click handler for a campaign-type dialog: it closes the dialog, turns the checked radio button
 * into a type code, and opens NewCampaignActivity with that code in the "CampaignType" extra.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.myaccount.CampaignFragment;
import dev.selronex.channelpro.myaccount.newcampaign.NewCampaignActivity;

public final class CampaignTypeClickListener implements View.OnClickListener {
    public final CampaignFragment fragment;
    public final Dialog dialog;
    public final RadioGroup group;

    public CampaignTypeClickListener(CampaignFragment fragment, AlertDialog dialog, RadioGroup group) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.group = group;
    }

    @Override public final void onClick(View view) {
        this.dialog.dismiss();
        // Starts at "1", which covers the subscribe button and also the case where nothing is
        // checked (the id is then -1); the view button gives "2" and the like button gives "3".
        String campaignType = "1";
        if (this.group.getCheckedRadioButtonId() != R.id.radioBtnSub) {
            if (this.group.getCheckedRadioButtonId() == R.id.radioBtnView) {
                campaignType = "2";
            } else if (this.group.getCheckedRadioButtonId() == R.id.radioBtnLike) {
                campaignType = "3";
            }
        }
        
        // The fragment's activity is the Intent's context, so the fragment must still be attached
        // when the click arrives.
        Intent intent = new Intent(this.fragment.getActivity(), NewCampaignActivity.class);
        intent.putExtra("CampaignType", campaignType);
        this.fragment.startActivity(intent);
    }
}
