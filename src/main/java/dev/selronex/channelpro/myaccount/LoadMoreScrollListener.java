/*
 * Asks the campaign fragment for the next page of campaigns when the list scrolls near its end.
 */
package dev.selronex.channelpro.myaccount;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.EndlessScrollListener;

/**
 * Load thêm Campaigns khi scroll gần đến cuối List
 */
public final class LoadMoreScrollListener extends EndlessScrollListener {
  
  private final CampaignFragment fragment;

  public LoadMoreScrollListener(CampaignFragment fragment, LinearLayoutManager layoutManager) {
    super(layoutManager);
    this.fragment = fragment;
  }

  @Override public void onLoadMore() {
    // A cursor of "-1" means there is no further page, so nothing is shown or loaded.
    if (fragment.lastCampaignId.equalsIgnoreCase("-1")) {
      return;
    }
    fragment.pbLoadMore.setVisibility(View.VISIBLE);
    // The last loaded campaign id serves as the paging cursor for the request.
    fragment.loadCampaigns(fragment.lastCampaignId);
  }
}
