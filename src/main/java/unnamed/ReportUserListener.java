/*
 * BaseDialog callback whose two buttons do nothing more.
 */
package unnamed;

import dev.selronex.channelpro.dialog.BaseDialog;

/**
 * Buttons of the report-viewer dialog: both only close it (BaseDialog dismisses after the call).
 */
public final class ReportUserListener implements BaseDialog.DialogCallback {
    /**
     * Empty on purpose; the dialog closes itself.
     */
    @Override
    public void onAgree() {
    }

    @Override
    public void onCancel() {
    }
}
