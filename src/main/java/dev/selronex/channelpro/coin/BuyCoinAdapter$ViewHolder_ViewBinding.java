/*
 * Butter Knife binding for BuyCoinAdapter.ViewHolder: the constructor finds each required view by
 * id and assigns it to the matching holder field, and unbind nulls those fields so the holder
 * drops its view references. Utils.findRequiredViewAsType throws if a view is missing or has
 * another type, naming the quoted field in the message. unbind works once; a second call throws
 * IllegalStateException because holder is already null.
 */
package dev.selronex.channelpro.coin;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class BuyCoinAdapter$ViewHolder_ViewBinding implements Unbinder {
	public BuyCoinAdapter.ViewHolder holder;

	public BuyCoinAdapter$ViewHolder_ViewBinding(BuyCoinAdapter.ViewHolder viewHolder, View view) {
		holder = viewHolder;
		viewHolder.tvItemName = Utils.findRequiredViewAsType(view, R.id.tvItemName, "field 'tvItemName'", TextView.class);
		viewHolder.tvOriginCoin = Utils.findRequiredViewAsType(view, R.id.tvOriginCoin, "field 'tvOriginCoin'", TextView.class);
		viewHolder.tvBonusCoin = Utils.findRequiredViewAsType(view, R.id.tvBonusCoin, "field 'tvBonusCoin'", TextView.class);
		viewHolder.tvTotalCoin = Utils.findRequiredViewAsType(view, R.id.tvTotalCoin, "field 'tvTotalCoin'", TextView.class);
		viewHolder.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
		viewHolder.tvVipContent = Utils.findRequiredViewAsType(view, R.id.tvVipContent, "field 'tvVipContent'", TextView.class);
	}

	@Override
	public void unbind() {
		BuyCoinAdapter.ViewHolder viewHolder = holder;
		if (viewHolder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// Cleared first so that any later unbind call hits the check above.
			holder = null;
			viewHolder.tvItemName = null;
			viewHolder.tvOriginCoin = null;
			viewHolder.tvBonusCoin = null;
			viewHolder.tvTotalCoin = null;
			viewHolder.cardView = null;
			viewHolder.tvVipContent = null;
		}
	}
}
