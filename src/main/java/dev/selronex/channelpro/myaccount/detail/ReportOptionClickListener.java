/*
 * Opens a small dropdown menu under the tapped view for one viewer row. Its report entry is wired
 * to ReportConfirmClickListener, which receives the same holder and position plus the new
 * PopupWindow, so it can dismiss this menu after opening its dialog.
 */
package dev.selronex.channelpro.myaccount.detail;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import dev.selronex.channelpro.R;

public final class ReportOptionClickListener implements View.OnClickListener {

    public final CpDetailAdapter.ViewHolder holder;
    public final int position;

    public ReportOptionClickListener(CpDetailAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        LayoutInflater inflater = (LayoutInflater) this.holder.adapter.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.option_popup_viewer, null);
        // Each click builds a new popup sized to its content.
        final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        LinearLayout lnrReport = popupView.findViewById(R.id.lnrReport);
        lnrReport.setOnClickListener(new ReportConfirmClickListener(this.holder, this.position, popupWindow));

        // Outside touches may close the popup, and a background drawable is set so that touching
        // outside can dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setElevation(5.0f);
        popupWindow.showAsDropDown(v, 0, 0, Gravity.LEFT);
    }
}
