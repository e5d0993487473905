/*
 * Wraps the home activity as the buy tab's purchase callback; HomeActivity builds one at
 * construction and onCreate hands it over.
 */
package dev.selronex.channelpro.earncoin;

import dev.selronex.channelpro.coin.BuyCoinFragment;

public final class HomeActivityBillingHolder
        implements BuyCoinFragment.PurchaseCallback {

    public final HomeActivity activity;

    public HomeActivityBillingHolder(HomeActivity activity) {
        super();
        this.activity = activity;
    }

}
