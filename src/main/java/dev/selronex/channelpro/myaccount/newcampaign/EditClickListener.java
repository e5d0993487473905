package dev.selronex.channelpro.myaccount.newcampaign;

import android.content.Intent;
import android.view.View;

import dev.selronex.channelpro.basemodel.CampaignResult;

import unnamed.NewCampaignItemListener;
import unnamed.VideoItem;

/**
 * Opens CreateCampaignActivity prefilled from the clicked row.
 */
public final class EditClickListener implements View.OnClickListener {
    public final NewCampaignAdapter.ViewHolder holder;

    public EditClickListener(NewCampaignAdapter.ViewHolder mHolder) {
        holder = mHolder;
    }

    @Override
    public final void onClick(View view) {
        int pos = holder.getItemPosition();
        NewCampaignActivity activity = ((NewCampaignItemListener) holder.adapter.presenter).activity;
        VideoItem item = activity.adapter.items.get(pos);
        CampaignResult result = new CampaignResult();
        result.videoId = item.videoId;
        result.thumbURL = item.thumbUrl;
        // campaignType travels both inside the result and as the separate "CampaignType" extra.
        result.type = activity.campaignType;
        Intent intent = new Intent(activity, CreateCampaignActivity.class);
        intent.putExtra("intent_key_camp_info", result);
        intent.putExtra("CampaignType", activity.campaignType);
        activity.startActivity(intent);
        // Finishing this activity means Back does not return to the list.
        activity.finish();
    }
}
