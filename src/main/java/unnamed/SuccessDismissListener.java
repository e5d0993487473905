/*
 * Keeps a CampaignSuccessCallback and runs it on each dismissal, whichever way the dialog was
 * closed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Runs the success callback once the reward dialog is dismissed.
 */
public final class SuccessDismissListener implements DialogInterface.OnDismissListener {
    public final CampaignSuccessCallback callback;

    public SuccessDismissListener(CampaignSuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        callback.run();
    }
}
