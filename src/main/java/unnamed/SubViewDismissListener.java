/*
 * Empty dismiss hook: attaching it changes nothing however the dialog is closed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Dismiss listener of the view-success dialog; the campaign stays shown until the user skips or
 * plays, so nothing more happens here.
 */
public final class SubViewDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
