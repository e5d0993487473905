/*
 * Gates the terms dialog on its checkbox, which is read at click time, so the user can tick it and
 * press again without reopening the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.earncoin.HomeActivity;

/**
 * Terms dialog's OK button: without the tick only a toast shows and the dialog stays. With it the
 * agreement is stored (read by HomeActivity.onCreate), the dialog closes and the view tab loads.
 */
public final class TermsAgreeClickListener implements View.OnClickListener {
    public final Context context;
    public final CheckBox checkBox;
    public final HomeActivity activity;
    public final AlertDialog dialog;

    public TermsAgreeClickListener(Context context, CheckBox checkBox, HomeActivity activity, AlertDialog dialog) {
        this.context = context;
        this.checkBox = checkBox;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (!checkBox.isChecked()) {
            // The toast uses the constructor's context; nothing else changes, so the dialog stays
            // open.
            Toast.makeText(context, context.getString(R.string.str_pls_check_term), Toast.LENGTH_LONG).show();
        } else {
            // Stored as the string "1" before the dialog closes and the tab loads, so the
            // agreement is kept apart from the steps that follow.
            PrefHelper.putString("pref_agreed_term", "1");
            dialog.dismiss();
            activity.showViewVideoFragment();
        }
    }
}
