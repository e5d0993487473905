package unnamed;

import android.view.View;
import android.widget.ImageView;

import dev.selronex.channelpro.earncoin.HomeActivity;

import java.util.ArrayList;

/**
 * Rating dialog: a tap on star 4 selects 4 stars and colours stars 1 to 4 yellow.
 */
public final class StarFourClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final ImageView btnTab1, btnTab2, btnTab3, btnTab4, btnTab5;

    public StarFourClickListener(HomeActivity activity, ImageView btnTab1, ImageView btnTab2, ImageView btnTab3, ImageView btnTab4, ImageView btnTab5) {
        this.activity = activity;
        this.btnTab1 = btnTab1;
        this.btnTab2 = btnTab2;
        this.btnTab3 = btnTab3;
        this.btnTab4 = btnTab4;
        this.btnTab5 = btnTab5;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedStars = 4;
        HomeActivity.setStarsGray(activity, btnTab1, btnTab2, btnTab3, btnTab4, btnTab5);

        ArrayList views = new ArrayList<>();
        views.add(btnTab1);
        views.add(btnTab2);
        views.add(btnTab3);
        views.add(btnTab4);
        HomeActivity.setStarsYellow(activity, views);
    }
}
