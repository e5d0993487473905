package unnamed;

import android.widget.ImageView;

import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Rating dialog: a tap on star 4 selects 4 stars.
 */
public final class StarFourClickListener extends StarRatingClickListener {
    public StarFourClickListener(HomeActivity activity, ImageView btnTab1, ImageView btnTab2, ImageView btnTab3, ImageView btnTab4, ImageView btnTab5) {
        super(activity, 4, btnTab1, btnTab2, btnTab3, btnTab4, btnTab5);
    }
}
