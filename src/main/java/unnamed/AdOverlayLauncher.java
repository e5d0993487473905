/*
 * Shows a full-screen ad overlay. showOverlay takes the loaded ad from the stored future and marks
 * the web view as showing an overlay. It then gathers playback and device state into
 * InterstitialOptions, packs these with the ad response's fields into an AdOverlayInfoParcel, and
 * hands the parcel to AdOverlayStarter. Playback fields are read only when playbackStateEnabled is
 * true; otherwise they keep their false and zero defaults. All collaborators are fixed at
 * construction.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AdOverlayLauncher implements AdOverlayShower {
    public final Context context;
    public final AdVersionInfo versionInfo;
    public final ResultFuture adFuture;
    public final AdResponse adResponse;
    public final AdWebView webView;
    public final AdRequestConfig requestConfig;
    public final AdPlaybackState playbackState;
    public final boolean playbackStateEnabled;
    public final OverlayHelper overlayHelper;

    public AdOverlayLauncher(Context context, AdVersionInfo versionInfo, LoadedAdFuture adFuture, AdResponse adResponse, AdWebViewWrapper webView, AdRequestConfig requestConfig, boolean playbackStateEnabled, AdPlaybackState playbackState, OverlayHelper overlayHelper) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.adFuture = adFuture;
        this.adResponse = adResponse;
        this.webView = webView;
        this.requestConfig = requestConfig;
        this.playbackState = playbackState;
        this.playbackStateEnabled = playbackStateEnabled;
        this.overlayHelper = overlayHelper;
    }

    @Override
    public final void showOverlay(boolean immersive, Context context, AdEventCallback callback) {
        // The future's value is obtained through g3.A and cast; the cast throws if the value is
        // not a LoadedAd.
        LoadedAd loadedAd = (LoadedAd) com.google.android.gms.internal.ads.g3.A(this.adFuture);
        this.webView.setShowingOverlay(true);
        boolean enabledCheck;
        AdPlaybackState playbackState = this.playbackState;
        boolean stateEnabled = this.playbackStateEnabled;
        boolean active = false;
        if (stateEnabled) {
            enabledCheck = playbackState.isEnabled(false);
        } else {
            enabledCheck = false;
        }
        float level = 0.0f;
        boolean deviceState = DeviceUtils.checkDeviceState(this.context);
        if (stateEnabled) {
            // active is read while holding playbackState's monitor, unlike the isEnabled and
            // getLevel calls.
            synchronized (playbackState) {
                active = playbackState.active;
            }
        }
        if (stateEnabled) {
            level = playbackState.getLevel();
        }
        AdResponse adResponse = this.adResponse;
        InterstitialOptions options = new InterstitialOptions(enabledCheck, deviceState, active, level, immersive, adResponse.fullScreenOverlay, false);
        // A null callback is allowed: no notification is sent, and null goes into the parcel as
        // well.
        if (callback != null) {
            callback.onOverlayShown();
        }
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(loadedAd.getOverlayListener(), this.webView, adResponse.orientation, this.versionInfo, adResponse.adUrl, options, adResponse.ids.adId, adResponse.ids.responseId, this.requestConfig.slotId, callback, adResponse.useOverlayHelper ? this.overlayHelper : null);
        // Starts the overlay with the context passed to showOverlay, not the stored one used for
        // the device check.
        AdOverlayStarter.start(context, adOverlayInfoParcel, true);
    }
}
