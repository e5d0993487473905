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
    public final ImageView btnTab1, btnTab2, btnTab3, btnTab4, btnTab5;

    public StarRatingClickListener(HomeActivity activity, int count, ImageView btnTab1, ImageView btnTab2, ImageView btnTab3, ImageView btnTab4, ImageView btnTab5) {
        this.activity = activity;
        this.count = count;
        this.btnTab1 = btnTab1;
        this.btnTab2 = btnTab2;
        this.btnTab3 = btnTab3;
        this.btnTab4 = btnTab4;
        this.btnTab5 = btnTab5;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedStars = count;
        HomeActivity.setStarsGray(activity, btnTab1, btnTab2, btnTab3, btnTab4, btnTab5);
        HomeActivity.setStarsYellow(activity, new ArrayList<>(Arrays.asList(btnTab1, btnTab2, btnTab3, btnTab4, btnTab5).subList(0, count)));
    }
}
