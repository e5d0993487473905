/*
 * Button listener that does nothing; HomeActivity uses it for the error alert's only button.
 */
package dev.selronex.channelpro.earncoin;

import android.content.DialogInterface;

public final class ErrorDismissListener
        implements DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {
    }
}
