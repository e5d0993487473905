/*
 * Carries the HTML string and the interface it came through, so the subscription check can be
 * posted and run later; the interface serves both as target and as first argument.
 */
package unnamed;

import dev.selronex.channelpro.earncoin.SubChannelFragment;

/**
 * Runs the subscription check on the main thread with the page HTML received by the JavaScript
 * interface.
 */
public final class SubscribeHtmlResultRunnable implements Runnable {
    public final SubChannelFragment.SubscribeHtmlInterface htmlInterface;
    public final String html;

    public SubscribeHtmlResultRunnable(SubChannelFragment.SubscribeHtmlInterface htmlInterface, int kind, String html) {
        this.htmlInterface = htmlInterface;
        this.html = html;
    }

    @Override
    public final void run() {
        htmlInterface.checkSubscribed(htmlInterface, html);
    }
}
