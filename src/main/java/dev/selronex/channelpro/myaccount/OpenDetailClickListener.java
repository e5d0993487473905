/*
 * Opens the campaign detail screen for the clicked row and passes that row's campaign as an intent
 * extra.
 */
package dev.selronex.channelpro.myaccount;

import android.content.Intent;
import android.view.View;

import dev.selronex.channelpro.basemodel.CampaignInfo;
import dev.selronex.channelpro.myaccount.detail.CpDetailActivity;

/**
 * Mở màn hình chi tiết chiến dịch
 */
public final class OpenDetailClickListener implements View.OnClickListener {

  private final CampaignAdapter.ViewHolder holder;

  public OpenDetailClickListener(CampaignAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    final CampaignFragment fragment = (CampaignFragment) holder.adapter.listener;
    // The position is read at click time, so it follows rows that have moved since they were
    // bound.
    final CampaignInfo info = fragment.adapter.items.get(holder.getAdapterPosition());
    final Intent intent = new Intent(fragment.getActivity(), CpDetailActivity.class);
    // CpDetailActivity reads this same key back, so the two must stay in step.
    intent.putExtra("intent_key_campaign_info", info);
    fragment.startActivity(intent);
  }
}
