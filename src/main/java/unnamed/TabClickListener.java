package unnamed;

import android.view.View;
import android.widget.ImageView;

import dev.selronex.channelpro.earncoin.HomeActivity;

import java.util.ArrayList;

public final class TabClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final ImageView btnTab1, btnTab2, btnTab3, btnTab4, btnTab5;

    public TabClickListener(HomeActivity activity, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        this.activity = activity;
        this.btnTab1 = star1;
        this.btnTab2 = star2;
        this.btnTab3 = star3;
        this.btnTab4 = star4;
        this.btnTab5 = star5;
    }

    @Override
    public final void onClick(View v) {
        activity.selectedStars = 2;
        HomeActivity.setStarsGray(activity, btnTab1, btnTab2, btnTab3, btnTab4, btnTab5);

        ArrayList views = new ArrayList<>();
        views.add(btnTab1);
        views.add(btnTab2);
        HomeActivity.setStarsYellow(activity, views);
    }
}
