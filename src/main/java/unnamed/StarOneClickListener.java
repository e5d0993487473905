/*
 * Fixes the count at 1 for the shared star handling, so a tap records 1 and fills only star1
 * yellow.
 */
package unnamed;

import android.widget.ImageView;

import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Rating dialog: a tap on star 1 selects 1 star.
 */
public final class StarOneClickListener extends StarRatingClickListener {
    public StarOneClickListener(HomeActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        super(activity, 1, star1, star2, star3, star4, star5);
    }
}
