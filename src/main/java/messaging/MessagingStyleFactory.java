/*
 * Creates a messaging notification style labelled with the given user display name.
 */
package messaging;

import android.app.Notification;

public final class MessagingStyleFactory {
    public static Notification.MessagingStyle create(CharSequence userDisplayName) {
        return new Notification.MessagingStyle(userDisplayName);
    }
}
