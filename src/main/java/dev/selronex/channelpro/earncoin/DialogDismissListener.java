/*
 * Dismisses whichever dialog it is attached to, whichever button was pressed.
 */
package dev.selronex.channelpro.earncoin;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
