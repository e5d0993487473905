/*
 * Only dismisses the dialog; onClick changes neither selectedStars nor any preference.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Rating dialog's later button: closes the dialog; the activity stays.
 */
public final class VoteDismissClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final AlertDialog dialog;

    public VoteDismissClickListener(HomeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
