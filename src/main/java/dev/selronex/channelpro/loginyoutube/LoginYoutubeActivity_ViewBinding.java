/*
 * Fills the activity's two WebView fields and its confirm button from the inflated view by id, and
 * clears them again on unbind. ButterKnife's findRequiredViewAsType throws if an id is missing or
 * the view has another type. unbind works once: it nulls target first, so a second call throws.
 */
package dev.selronex.channelpro.loginyoutube;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.selronex.channelpro.R;

public class LoginYoutubeActivity_ViewBinding implements Unbinder {
    public LoginYoutubeActivity target;

    public LoginYoutubeActivity_ViewBinding(LoginYoutubeActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.webViewCheck = Utils.findRequiredViewAsType(source, R.id.secondWebView, "field 'webViewCheck'", WebView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    }

    @Override
    public final void unbind() {
        LoginYoutubeActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        target.webView = null;
        target.webViewCheck = null;
        target.confirmBtn = null;
    }
}
