/*
 * Holds one static method with an empty body, so calling it does nothing.
 */
package notification;

public final class NotificationNoOp {
    public static void noOp() {
    }
}
