/*
 * Two-star listener written out in full rather than through StarRatingClickListener: it records 2,
 * grays all five stars, then colours only star1 and star2 yellow.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import dev.selronex.channelpro.earncoin.HomeActivity;

import java.util.ArrayList;

public final class StarTwoClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final ImageView star1, star2, star3, star4, star5;

    public StarTwoClickListener(HomeActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        this.activity = activity;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedStars = 2;
        HomeActivity.setStarsGray(activity, star1, star2, star3, star4, star5);

        // Same order as the base class's subList, so the result matches StarRatingClickListener
        // with count 2.
        ArrayList views = new ArrayList<>();
        views.add(star1);
        views.add(star2);
        HomeActivity.setStarsYellow(activity, views);
    }
}
