/*
 * Shows a two-button dialog with a given title and body, and reports the user's choice through a
 * callback. The constructor only stores the texts and the callback. onCreate inflates the layout,
 * binds the views, fills the texts and wires both buttons; each button notifies the callback first
 * and then dismisses the dialog.
 */
package dev.selronex.channelpro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.selronex.channelpro.R;

public class BaseDialog extends Dialog {

    @BindView(R.id.btnAgree)
    Button btnAgree;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    public final String title;
    public final String content;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    /**
     * Must not be null, because both button handlers call it without a check.
     */
    public final DialogCallback callback;

    public BaseDialog(Context context, String title, String content, DialogCallback callback) {
        super(context);
        this.title = title;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_two_button);
        // A touch outside the dialog does not close it, so only the two buttons end it.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Binding must come after setContentView, since the views are looked up in the inflated
        // layout; until then the four view fields are null.
        ButterKnife.bind(this);

        tvTitle.setText(title);
        tvContent.setText(content);

        btnCancel.setOnClickListener(view -> {
            callback.onCancel();
            dismiss();
        });

        btnAgree.setOnClickListener(view -> {
            callback.onAgree();
            dismiss();
        });

    }

    public interface DialogCallback {
        void onAgree();

        void onCancel();
    }
}
