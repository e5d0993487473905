// Stand-ins for the Google Mobile Ads internals that unnamed/AdOverlayLauncher.java uses to show
// an interstitial overlay (loaded ad, web view, response, playback state, overlay starter).
// Nothing in the app shows an ad overlay; these carry only what AdOverlayLauncher reads.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.Future;

interface AdOverlayShower {
    void showOverlay(boolean immersive, Context context, AdEventCallback callback);
}

interface AdEventCallback {
    void onOverlayShown();
}

interface ResultFuture extends Future<Object> {}
interface LoadedAdFuture extends ResultFuture {}

interface LoadedAd {
    Object getOverlayListener();
}

interface AdWebView {
    void setShowingOverlay(boolean showing);
}

interface AdWebViewWrapper extends AdWebView {}

abstract class AdPlaybackState {
    boolean active;

    abstract boolean isEnabled(boolean defaultValue);

    abstract float getLevel();
}

final class AdVersionInfo {}
final class OverlayHelper {}
final class DeviceUtils {
    /** The stand-in reports no special device state. */
    static boolean checkDeviceState(Context context) {
        return false;
    }
}

final class AdServices {
    static final AdServices INSTANCE = new AdServices();

    final DeviceUtils deviceUtils = new DeviceUtils();
}

final class AdRequestConfig {
    String slotId;
}

final class AdResponse {
    boolean fullScreenOverlay;
    int orientation;
    String adUrl;
    boolean useOverlayHelper;
    Ids ids;

    static final class Ids {
        String adId;
        String responseId;
    }
}

final class InterstitialOptions {
    InterstitialOptions(boolean enabled, boolean deviceState, boolean active, float level, boolean immersive, boolean fullScreen, boolean custom) {}
}

/** The stand-in starts no overlay activity. */
final class AdOverlayStarter {
    static void start(Context context, AdOverlayInfoParcel parcel, boolean newTask) {
    }
}
