package dev.selronex.channelpro.myaccount.detail;

import android.view.View;

/**
 * Click handler for a whole viewer row, attached in CpDetailAdapter.ViewHolder.bind.
 */
public final class ViewerMenuClickListener implements View.OnClickListener {

  private final CpDetailAdapter.ViewHolder holder;

  public ViewerMenuClickListener(CpDetailAdapter.ViewHolder holder, int position) {
    this.holder = holder;
  }

  @Override public void onClick(View view) {
    // Fails when no callback has been set on the adapter
    holder.adapter.callback.getClass();
  }
}
