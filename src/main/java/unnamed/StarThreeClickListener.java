package unnamed;

import android.widget.ImageView;

import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Rating dialog: a tap on star 3 selects 3 stars.
 */
public final class StarThreeClickListener extends StarRatingClickListener {
    public StarThreeClickListener(HomeActivity activity, ImageView btnTab1, ImageView btnTab2, ImageView btnTab3, ImageView btnTab4, ImageView btnTab5) {
        super(activity, 3, btnTab1, btnTab2, btnTab3, btnTab4, btnTab5);
    }
}
