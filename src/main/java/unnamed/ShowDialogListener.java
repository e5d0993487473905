/*
 * Recolours the two buttons of a fragment's alert dialog with the app's primary colour as the
 * dialog appears; the colour is resolved from the fragment's context at that moment, and the
 * interface passed to onShow is not used.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import dev.selronex.channelpro.R;
import dev.selronex.channelpro.earncoin.SubChannelFragment;

/**
 * Colours the "sign in to YouTube" dialog's OK and Cancel buttons once it is shown.
 */
public final class ShowDialogListener implements DialogInterface.OnShowListener {
    public final SubChannelFragment fragment;
    public final Dialog dialog;

    public ShowDialogListener(SubChannelFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int color = ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }
}
