/*
 * Builds one messaging-style notification message from its text, timestamp and sender, in that
 * order.
 */
package messaging;

import android.app.Notification;

public final class MessageFactory {
    public static Notification.MessagingStyle.Message create(CharSequence text, long timestamp, CharSequence sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }
}
