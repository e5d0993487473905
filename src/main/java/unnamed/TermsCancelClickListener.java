/*
 * Refusing the terms ends HomeActivity; the dialog is dismissed before finish so it is not left
 * attached to a finishing activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Terms dialog's cancel button: terms not agreed, so the dialog closes and the home screen ends.
 */
public final class TermsCancelClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final AlertDialog dialog;

    public TermsCancelClickListener(HomeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
