/*
 * Finds the three TextViews and the OK button in the given root view, stores the TextViews in the
 * activity's fields and attaches the OK click listener. unbind clears those references again. The
 * findRequired lookups throw IllegalStateException naming the field or method when an id is
 * missing or has the wrong type.
 */
package dev.selronex.channelpro.noti;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class NotiActivity_ViewBinding implements Unbinder {
    public NotiActivity target;
    /**
     * Kept so that unbind can detach the listener later.
     */
    public View okButton;

    public NotiActivity_ViewBinding(final NotiActivity notiActivity, View view) {
        this.target = notiActivity;
        notiActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        notiActivity.tvContent = Utils.findRequiredViewAsType(view, R.id.tvContent, "field 'tvContent'", TextView.class);
        notiActivity.tvExtraContent = Utils.findRequiredViewAsType(view, R.id.tvExtraContent, "field 'tvExtraContent'", TextView.class);
        View okButton = Utils.findRequiredView(view, R.id.btnOk, "method 'onOkClick'");
        this.okButton = okButton;
        okButton.setOnClickListener(new NotiActivity_ViewBinding$OkClickListener(notiActivity));
    }

    @Override
    public final void unbind() {
        NotiActivity notiActivity = this.target;
        // target is nulled on the first unbind, so a second call reaches the exception below.
        if (notiActivity != null) {
            this.target = null;
            notiActivity.tvTitle = null;
            notiActivity.tvContent = null;
            notiActivity.tvExtraContent = null;
            // Removing the listener drops its reference to the activity along with the button
            // reference.
            this.okButton.setOnClickListener(null);
            this.okButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
