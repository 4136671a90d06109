/*
 * Holds one static method with an empty body, so calling it does nothing.
 */
package messaging;

public final class MessagingNoOp {
    public static void noOp() {
    }
}
