/*
 * Receives push messages and, when the data payload holds a title, content or extra content, posts
 * a notification whose tap opens NotiActivity with those texts as extras. Missing texts are passed
 * on as empty strings. On API 26 and later the notification channel is registered before each
 * post. Every post uses notification id 0, so a new message replaces the one still shown.
 * Deleted-message callbacks are ignored.
 */
package dev.selronex.channelpro.noti;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

import dev.selronex.channelpro.R;

import java.util.Objects;

import unnamed.PushMessage;

public class FCMService extends FirebaseMessagingService {
    @Override
    public final void onDeletedMessages() {
    }

    @Override
    public final void onMessageReceived(PushMessage message) {
        message.bundle.getString("from");
        // A payload with no data entries produces no notification.
        if (message.getData().size > 0) {
            Objects.toString(message.getData());
            String title = message.getData().getOrDefault("noti_title", null);
            String content = message.getData().getOrDefault("noti_content", null);
            String extraContent = message.getData().getOrDefault("noti_extra_content", null);
            // Only notify when the message carries at least one of the texts
            if (extraContent != null || title != null || content != null) {
                // One empty string serves as the default for all three texts. Extra content is
                // assigned after title and content get their defaults, so it never leaks into
                // them. Example: a payload with only noti_extra_content "X" gives title "",
                // content "", extra "X".
                String extraContentOrEmpty = "";
                if (title == null) {
                    title = extraContentOrEmpty;
                }
                if (content == null) {
                    content = extraContentOrEmpty;
                }
                if (extraContent != null) {
                    extraContentOrEmpty = extraContent;
                }
                // Activities above an existing NotiActivity are cleared. NotiActivity.onNewIntent
                // handles an instance that receives the new texts.
                Intent intent = new Intent(this, NotiActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("noti_title", title);
                intent.putExtra("noti_content", content);
                intent.putExtra("noti_extra_content", extraContentOrEmpty);
                // FLAG_ONE_SHOT lets this PendingIntent be sent only once; FLAG_UPDATE_CURRENT puts this
                // message's texts into a PendingIntent still pending from an earlier one; FLAG_IMMUTABLE
                // is required from API 31.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The same id names the builder's channel and the channel created below, so both
                // must come from this one resource.
                String channelId = getString(R.string.default_notification_channel_id);
                // The user's default notification sound.
                Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setContentTitle(title);
                builder.setContentText(content);
                // The notification is removed from the shade once the user taps it.
                builder.setAutoCancel(true);
                builder.setSound(defaultUri);
                builder.setContentIntent(pendingIntent);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // NotificationChannel exists only from API 26 (O). On older versions
                // NotificationCompat ignores the channel id. Creating a channel whose id already
                // exists keeps the user's existing settings for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(new NotificationChannel(channelId, "UniPro notification channel", NotificationManager.IMPORTANCE_DEFAULT));
                }
                // The fixed id 0 makes each message overwrite the previous notification rather
                // than stack with it.
                notificationManager.notify(0, builder.build());
            }
        }
    }
}
