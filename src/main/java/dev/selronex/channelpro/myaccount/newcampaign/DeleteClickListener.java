package dev.selronex.channelpro.myaccount.newcampaign;

import android.view.View;

import java.util.ArrayList;

import unnamed.CampaignItem;
import unnamed.DeleteVideoTask;
import unnamed.NewCampaignPresenter;
import unnamed.SearchHistory;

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
        // One position indexes both loadedCampaigns and adapter.items, so both lists must keep the
        // same order.
        int pos = holder.getAdapterPosition();
        // The presenter must be a NewCampaignPresenter, or this cast throws.
        NewCampaignPresenter presenter = (NewCampaignPresenter) holder.adapter.presenter;
        NewCampaignActivity activity = presenter.activity;
        SearchHistory entity = (SearchHistory) activity.loadedCampaigns.get(pos);
        activity.loadedCampaigns.remove(entity);
        // Storage deletion runs on a new thread while the lists are updated right away.
        new Thread(new DeleteVideoTask(presenter, entity)).start();
        NewCampaignAdapter adapter = activity.campaignAdapter;
        ArrayList<CampaignItem> items = adapter.items;
        if (items != null) {
            items.remove(pos);
            adapter.refreshItems();
        }
    }
}
