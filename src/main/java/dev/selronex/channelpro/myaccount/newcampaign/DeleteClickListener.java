package dev.selronex.channelpro.myaccount.newcampaign;

import android.view.View;

import java.util.ArrayList;

import unnamed.DeleteVideoTask;
import unnamed.NewCampaignItemListener;
import unnamed.VideoEntity;
import unnamed.VideoItem;

/**
 * Deletes a saved video from storage and from the adapter's list.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final NewCampaignAdapter.ViewHolder holder;

    public DeleteClickListener(NewCampaignAdapter.ViewHolder mHolder) {
        holder = mHolder;
    }

    @Override
    public final void onClick(View view) {
        // One position indexes both savedVideos and adapter.items, so both lists must keep the
        // same order.
        int pos = holder.getItemPosition();
        // The presenter must be a NewCampaignItemListener, or this cast throws.
        NewCampaignItemListener listener = (NewCampaignItemListener) holder.adapter.presenter;
        NewCampaignActivity activity = listener.activity;
        VideoEntity entity = (VideoEntity) activity.savedVideos.get(pos);
        activity.savedVideos.remove(entity);
        // Storage deletion runs on a new thread while the lists are updated right away.
        new Thread(new DeleteVideoTask(listener, entity)).start();
        NewCampaignAdapter adapter = activity.adapter;
        ArrayList<VideoItem> items = adapter.items;
        if (items != null) {
            items.remove(pos);
            adapter.refreshItems();
        }
    }
}
