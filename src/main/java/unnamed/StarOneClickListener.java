package unnamed;

import android.widget.ImageView;

import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Rating dialog: a tap on star 1 selects 1 star.
 */
public final class StarOneClickListener extends StarRatingClickListener {
    public StarOneClickListener(HomeActivity activity, ImageView btnTab1, ImageView btnTab2, ImageView btnTab3, ImageView btnTab4, ImageView btnTab5) {
        super(activity, 1, btnTab1, btnTab2, btnTab3, btnTab4, btnTab5);
    }
}
