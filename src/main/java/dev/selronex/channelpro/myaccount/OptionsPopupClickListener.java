/*
 * Shows a small options popup under the clicked view. Its remove entry hands the row's holder,
 * position and campaign, plus the popup itself, to the delete handler so that choosing delete can
 * also close the popup.
 */
package dev.selronex.channelpro.myaccount;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.basemodel.CampaignInfo;

/**
 * Hiện Popup để Xóa chiến dịch
 */
public final class OptionsPopupClickListener implements View.OnClickListener {

  private final CampaignAdapter.ViewHolder holder;
  private final CampaignInfo info;
  private final int position;

  public OptionsPopupClickListener(CampaignAdapter.ViewHolder holder, int position, CampaignInfo info) {
    this.holder = holder;
    this.position = position;
    this.info = info;
  }

  @Override public void onClick(View view) {
    // The inflater comes from the adapter's context rather than from the clicked view.
    LayoutInflater inflater = (LayoutInflater) holder.adapter.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View popupView = inflater.inflate(R.layout.option_popup_video, null);
    PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    LinearLayout btnDelete = popupView.findViewById(R.id.remove);
    // The popup is passed along so the delete handler can dismiss it.
    btnDelete.setOnClickListener(new DeleteClickListener(holder, position, info, popupWindow));

    // Closes the popup window when touch outside of it - when looses focus
    popupWindow.setOutsideTouchable(true);
    // Touchable stays on so the remove entry inside the popup can still receive clicks.
    popupWindow.setTouchable(true);

    // Removes default background.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    // A small elevation gives the popup a shadow now that its default background has been
    // replaced.
    popupWindow.setElevation(5.0f);
    // Shows the popup under the clicked view with no offset.
    popupWindow.showAsDropDown(view, 0, 0, Gravity.LEFT);
  }
}
