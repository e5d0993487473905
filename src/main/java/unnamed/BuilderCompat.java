/*
 * Static helpers that each call a single platform builder setter, one for a notification action's
 * authentication requirement and one for playback network transfer time.
 */
package unnamed;

import android.app.Notification;
import android.media.metrics.PlaybackMetrics;

public final class BuilderCompat {
    public static void setAuthRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    /**
     * The value is passed through unchanged and is read by the platform as milliseconds.
     */
    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long duration) {
        builder.setNetworkTransferDurationMillis(duration);
    }
}
