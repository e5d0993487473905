/*
 * Fills BaseDialog's four view fields from a root view and clears them again on unbind. Each
 * lookup throws if its id is missing or the view has a different type, naming the field in the
 * message.
 */
package dev.selronex.channelpro.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class BaseDialog_ViewBinding implements Unbinder {
    public BaseDialog target;

    public BaseDialog_ViewBinding(BaseDialog target, View source) {
        this.target = target;

        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btnAgree, "field 'btnAgree'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public final void unbind() {
        BaseDialog target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding cannot be used again after this
        // point.
        this.target = null;

        target.btnAgree = null;
        target.btnCancel = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
