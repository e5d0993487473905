// Stand-in for Play Billing's PurchasesUpdatedListener.
package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesUpdated(a billingResult, List<Purchase> purchases);
}
