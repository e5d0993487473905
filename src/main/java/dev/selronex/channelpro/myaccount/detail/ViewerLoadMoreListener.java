/*
 * Asks the detail activity for the next page of viewers when the list nears its end.
 */
package dev.selronex.channelpro.myaccount.detail;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.EndlessScrollListener;

/**
 * listener để load thêm danh sách viewers
 */
public final class ViewerLoadMoreListener extends EndlessScrollListener {

  private final CpDetailActivity activity;

  public ViewerLoadMoreListener(CpDetailActivity activity, LinearLayoutManager layoutManager) {
    super(layoutManager);
    this.activity = activity;
  }

  @Override public void onLoadMore() {
    // A "-1" cursor means there are no more pages, so nothing happens.
    if (!activity.lastViewerId.equals("-1")) {
      activity.pbLoadMore.setVisibility(View.VISIBLE);
      // Switches the activity to the small bottom indicator for this load and every later one.
      activity.loadingMore = true;
      activity.loadViewers(activity.campaignInfo.getCampaignId(), activity.lastViewerId);
    }
  }
}
