/*
 * Base listener for the rating stars: each instance carries the count it stands for and, on a tap,
 * stores it in the activity's selectedStars and repaints the five star views; subclasses only pass
 * the count.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import dev.selronex.channelpro.earncoin.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Rating dialog: a tap on a star selects that many stars and colours stars 1 to that count yellow.
 */
public class StarRatingClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int count;
    public final ImageView star1, star2, star3, star4, star5;

    public StarRatingClickListener(HomeActivity activity, int count, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        this.activity = activity;
        this.count = count;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedStars = count;
        // All five go gray first, so picking fewer stars after more clears the extra yellow ones.
        HomeActivity.setStarsGray(activity, star1, star2, star3, star4, star5);
        // subList(0, count) takes the first count stars, e.g. count 3 gives star1, star2 and
        // star3; a count outside 0 to 5 makes subList throw.
        HomeActivity.setStarsYellow(activity, new ArrayList<>(Arrays.asList(star1, star2, star3, star4, star5).subList(0, count)));
    }
}
