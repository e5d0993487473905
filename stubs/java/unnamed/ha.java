// Stand-in for Play Billing's BillingFlowParams (R8 name `ha`) and its builder `ha.a`.
package unnamed;

import java.util.ArrayList;

public final class ha {
    public final ArrayList skuDetails;

    ha(ArrayList skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static final class a {
        /** The SkuDetails to buy. */
        public ArrayList a;

        /**
         * Copies the list without checks, so an empty list passes, unlike Play Billing's
         * BillingFlowParams.Builder.build(), which rejects it.
         */
        public ha a() {
            return new ha(new ArrayList(a));
        }
    }
}
