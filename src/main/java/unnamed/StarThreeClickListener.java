/*
 * Fixes the count at 3 for the shared star handling, so a tap records 3 and fills star1 to star3
 * yellow.
 */
package unnamed;

import android.widget.ImageView;

import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Rating dialog: a tap on star 3 selects 3 stars.
 */
public final class StarThreeClickListener extends StarRatingClickListener {
    public StarThreeClickListener(HomeActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        super(activity, 3, star1, star2, star3, star4, star5);
    }
}
