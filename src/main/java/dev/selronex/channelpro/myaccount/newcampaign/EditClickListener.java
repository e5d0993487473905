/*
 * Opens CreateCampaignActivity for the tapped row. It builds a CampaignResult from the row's video
 * id and thumbnail plus the list's campaign type, passes that result and the type as extras, and
 * closes the list screen.
 */
package dev.selronex.channelpro.myaccount.newcampaign;

import android.content.Intent;
import android.view.View;

import dev.selronex.channelpro.basemodel.CampaignResult;

import unnamed.CampaignItem;
import unnamed.NewCampaignPresenter;

public final class EditClickListener implements View.OnClickListener {
    public final NewCampaignAdapter.ViewHolder holder;

    public EditClickListener(NewCampaignAdapter.ViewHolder mHolder) {
        holder = mHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it matches the row even after earlier removals
        // shift the items.
        int pos = holder.getAdapterPosition();
        NewCampaignActivity activity = ((NewCampaignPresenter) holder.adapter.presenter).activity;
        CampaignItem item = activity.campaignAdapter.items.get(pos);
        CampaignResult result = new CampaignResult();
        result.videoId = item.videoId;
        result.thumbURL = item.thumbUrl;
        result.type = activity.campaignType;
        Intent intent = new Intent(activity, CreateCampaignActivity.class);
        intent.putExtra("intent_key_camp_info", result);
        intent.putExtra("CampaignType", activity.campaignType);
        activity.startActivity(intent);
        activity.finish();
    }
}
