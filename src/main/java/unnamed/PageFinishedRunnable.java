/*
 * Runnable that injects a script into the finished check page, sending the page markup back to
 * Java through the object registered under HTMLOUT.
 */
package unnamed;

import android.webkit.WebView;

import dev.selronex.channelpro.earncoin.SubChannelFragment;

/**
 * Posted when the check page has finished loading: runs the script that hands the whole page
 * HTML to the JavaScript interface registered as HTMLOUT.
 */
public final class PageFinishedRunnable implements Runnable {
    public final SubChannelFragment.PageClient client;
    public final WebView webView;

    public PageFinishedRunnable(SubChannelFragment.PageClient client, int kind, WebView webView) {
        this.client = client;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // A javascript: URL runs in the current page; innerHTML leaves out the html element
        // itself, so it is wrapped in html tags again.
        webView.loadUrl("javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
    }
}
