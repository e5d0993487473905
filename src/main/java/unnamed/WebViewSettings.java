/*
 * Static helper that turns on two flags in the WebView's own WebSettings and leaves every other
 * setting as it was; it takes effect for pages loaded afterwards.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings the YouTube pages need: JavaScript (the page HTML is handed to window.HTMLOUT by a
 * script) and DOM storage.
 */
public final class WebViewSettings {
    public static void apply(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
