// Stand-in for Play Billing's SkuDetailsParams (R8 name `js0`) and its builder `js0.a`.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class js0 {
    public final String type;
    public final List<String> skus;

    js0(String type, List<String> skus) {
        this.type = type;
        this.skus = skus;
    }

    public static final class a {
        /** Product type, "inapp" or "subs". */
        public String a;
        /** Product ids. */
        public List<String> b;

        /**
         * A null type passes here, unlike Play Billing's SkuDetailsParams.Builder.build(), which
         * throws IllegalArgumentException.
         */
        public js0 a() {
            return new js0(a, new ArrayList<>(b));
        }
    }
}
