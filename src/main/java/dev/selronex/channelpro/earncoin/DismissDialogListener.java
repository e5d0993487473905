/*
 * Click listener that closes the dialog it was built with; HomeActivity attaches it to the cancel
 * buttons of its dialogs.
 */
package dev.selronex.channelpro.earncoin;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener
        implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
