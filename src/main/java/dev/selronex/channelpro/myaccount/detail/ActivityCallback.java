/*
 * Gives the viewer adapter this detail activity as its item callback; it declares no methods.
 */
package dev.selronex.channelpro.myaccount.detail;

public final class ActivityCallback implements CpDetailAdapter.ItemCallback {

  public final CpDetailActivity activity;

  public ActivityCallback(CpDetailActivity activity) {
    this.activity = activity;
  }

}
