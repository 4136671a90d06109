/*
 * Creates a notification channel from an id, a display name and an importance level, passed
 * through unchanged.
 */
package channel;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel create(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }
}
