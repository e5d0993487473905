/*
 * Closes the dialog, then walks the dialog's context chain to find the hosting HomeActivity and
 * selects the view tab in its bottom navigation.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * "Watch" in the daily-limit dialog: closes it and, on the home screen, opens the view tab, where
 * videos can still be watched for coins.
 */
public final class DailyLimitWatchClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DailyLimitWatchClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The dialog's context wraps the activity that built it.
        Context context = dialog.getContext();
        // The loop unwraps ContextWrapper layers until it reaches HomeActivity or a context that
        // is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof HomeActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When no HomeActivity is found, the click only closes the dialog.
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).bottomNavigationView.setSelectedItemId(R.id.action_view);
        }
    }
}
