// Stand-in for Google Mobile Ads' AdOverlayInfoParcel (what an ad overlay activity is started
// with), used by unnamed/AdOverlayLauncher. It keeps nothing.
package com.google.android.gms.ads.internal.overlay;

public final class AdOverlayInfoParcel {
    public AdOverlayInfoParcel(Object overlayListener, Object webView, int orientation, Object versionInfo, String url,
                               Object options, String adId, String responseId, String slotId, Object callback, Object overlayHelper) {
    }
}
