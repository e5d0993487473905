/*
 * Butter Knife binding for BuyCoinFragment: the constructor assigns the list and refresh views by
 * id, throwing if either is absent or has another type, and unbind nulls them. A second unbind
 * throws IllegalStateException, because the first clears the fragment reference.
 */
package dev.selronex.channelpro.coin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class BuyCoinFragment_ViewBinding implements Unbinder {
  public BuyCoinFragment fragment;

  public BuyCoinFragment_ViewBinding(BuyCoinFragment fragment, View view) {
    this.fragment = fragment;
    fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuyCoinFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.recyclerView = null;
    fragment.swipeRefreshLayout = null;
  }
}
