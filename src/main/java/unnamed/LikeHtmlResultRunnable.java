/*
 * Runnable that carries the page HTML received by the like-check JavaScript interface and hands it
 * back to that interface's checkLiked.
 */
package unnamed;

import dev.selronex.channelpro.earncoin.SubChannelFragment;

/**
 * Runs the like check on the main thread with the page HTML received by the JavaScript interface.
 */
public final class LikeHtmlResultRunnable implements Runnable {
    public final SubChannelFragment.LikeHtmlInterface htmlInterface;
    public final String html;

    /**
     * kind is not stored.
     */
    public LikeHtmlResultRunnable(SubChannelFragment.LikeHtmlInterface htmlInterface, int kind, String html) {
        this.htmlInterface = htmlInterface;
        this.html = html;
    }

    @Override
    public final void run() {
        // The interface is passed both as the receiver and as the first argument.
        htmlInterface.checkLiked(htmlInterface, html);
    }
}
