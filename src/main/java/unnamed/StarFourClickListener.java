/*
 * Fixes the count at 4 for the shared star handling, so a tap records 4 and fills star1 to star4
 * yellow.
 */
package unnamed;

import android.widget.ImageView;

import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Rating dialog: a tap on star 4 selects 4 stars.
 */
public final class StarFourClickListener extends StarRatingClickListener {
    public StarFourClickListener(HomeActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        super(activity, 4, star1, star2, star3, star4, star5);
    }
}
