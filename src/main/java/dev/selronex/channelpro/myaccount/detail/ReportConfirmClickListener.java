/*
 * Handles a tap on the report entry of a viewer's popup menu. It looks up the viewer for the
 * tapped row, opens a report-user confirmation dialog on the owning CpDetailActivity, and closes
 * the popup that held the entry.
 */
package dev.selronex.channelpro.myaccount.detail;

import android.view.View;
import android.widget.PopupWindow;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.dialog.BaseDialog;

import unnamed.ReportUserListener;
import unnamed.Viewer;

public final class ReportConfirmClickListener implements View.OnClickListener {

    public final CpDetailAdapter.ViewHolder holder;
    public final int position;
    public final PopupWindow popupWindow;

    public ReportConfirmClickListener(CpDetailAdapter.ViewHolder holder, int position, PopupWindow popupWindow) {
        this.holder = holder;
        this.position = position;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's callback has to be an ActivityCallback, or this cast throws
        // ClassCastException.
        CpDetailActivity activity = ((ActivityCallback) this.holder.adapter.callback).activity;
        // Adapter positions run one ahead of indexes into items, so position 1 maps to
        // items.get(0).
        Viewer viewer = activity.adapter.items.get(this.position - 1);
        String message = activity.getString(R.string.confirm_report_user);

        BaseDialog dialog = new BaseDialog(activity, activity.getString(R.string.report_user), message, new ReportUserListener());
        dialog.show();

        this.popupWindow.dismiss();
    }
}
