/*
 * Confirm handler for deleting a campaign. It sends deleteCampaign with the shared request
 * parameters plus the campaign id through a CallbackSubscriber. Only a successful reply changes
 * the adapter's list; an error shows the server or connection message and leaves the row in place.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import dev.selronex.channelpro.basemodel.CampaignInfo;
import dev.selronex.channelpro.myaccount.CampaignFragment;
import dev.selronex.channelpro.net.response.BaseResponse;

import java.util.HashMap;

/**
 * Agree in the delete dialog: closes it, deletes the campaign on the server and, once that
 * succeeded, takes its row out of the list.
 */
public final class ConfirmDeleteClickListener implements View.OnClickListener {
    private final CampaignFragment fragment;
    private final CampaignInfo info;
    /**
     * Adapter index of the row, captured when the dialog was built; the removal relies on it still
     * pointing at the same row.
     */
    private final int position;
    private final AlertDialog dialog;

    public ConfirmDeleteClickListener(CampaignFragment fragment, CampaignInfo info, int position, AlertDialog dialog) {
        this.fragment = fragment;
        this.info = info;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the request is sent, so it cannot be confirmed twice while the
        // request runs.
        dialog.dismiss();
        HashMap<String, String> params = ApiClient.createParams();
        params.put("campaignId", info.getCampaignId());
        ApiClient.service.deleteCampaign(params).enqueue(new CallbackSubscriber<>(new ApiCallback() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Every row is rebound afterwards, so the positions the rows hold stay current.
                fragment.adapter.items.remove(position);
                // Rebinds the rows after the removal.
                fragment.adapter.refreshItems();
            }

            @Override
            public void onError(int errorCode, String message) {
                // The row stays when the delete failed.
                fragment.showMessage(message);
            }
        }));
    }
}
