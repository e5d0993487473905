package unnamed;

import android.widget.ImageView;

import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Rating dialog: a tap on star 5 selects 5 stars.
 */
public final class StarFiveClickListener extends StarRatingClickListener {
    public StarFiveClickListener(HomeActivity activity, ImageView btnTab1, ImageView btnTab2, ImageView btnTab3, ImageView btnTab4, ImageView btnTab5) {
        super(activity, 5, btnTab1, btnTab2, btnTab3, btnTab4, btnTab5);
    }
}
