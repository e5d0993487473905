/*
 * Acts on the count left in selectedStars by the star listeners; the threshold is inclusive, e.g.
 * 4 opens the store and 3 shows the thanks toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Rating dialog's rate button: four or five stars open the store listing, fewer only thank the
 * user. Either way the dialog closes.
 */
public final class VoteAgreeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final AlertDialog dialog;

    public VoteAgreeClickListener(HomeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (activity.selectedStars >= 4) {
            activity.openStoreListing();
        } else {
            Toast.makeText(activity, R.string.vote_thanks, Toast.LENGTH_SHORT).show();
        }
        // Runs on both branches, after the store call or the toast.
        dialog.dismiss();
    }
}
