/*
 * Handles the delete entry of a campaign's options popup. It opens a confirm dialog in the
 * campaign fragment and routes the agree button to the confirm-delete handler with the campaign,
 * its list position and the dialog. Cancel just closes the dialog, and the popup is closed once
 * the dialog is up.
 */
package dev.selronex.channelpro.myaccount;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.basemodel.CampaignInfo;
import dev.selronex.channelpro.earncoin.DismissDialogListener;

import unnamed.ConfirmDeleteClickListener;

/**
 * Xóa chiến dịch
 */
public final class DeleteClickListener implements View.OnClickListener {

  private final CampaignAdapter.ViewHolder holder;
  /**
   * Row position captured when the popup was built, not re-read at click time.
   */
  private final int position;
  private final CampaignInfo info;
  private final PopupWindow popup;

  public DeleteClickListener(CampaignAdapter.ViewHolder holder, int position, CampaignInfo info, PopupWindow popup) {
    this.holder = holder;
    this.position = position;
    this.info = info;
    this.popup = popup;
  }

  @Override public void onClick(View view) {
    // The adapter's listener must be a CampaignFragment; any other type fails this cast.
    CampaignFragment fragment = (CampaignFragment) holder.adapter.listener;
    final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
    View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_notice_delete_cp, null);
    Button btnAgree = dialogView.findViewById(R.id.btnAgree);
    Button btnCancel = dialogView.findViewById(R.id.btnCancel);
    builder.setView(dialogView);

    AlertDialog alertDialog = builder.create();
    alertDialog.show();
    btnAgree.setOnClickListener(new ConfirmDeleteClickListener(fragment, info, position, alertDialog));
    btnCancel.setOnClickListener(new DismissDialogListener(alertDialog));
    popup.dismiss();
  }
}
