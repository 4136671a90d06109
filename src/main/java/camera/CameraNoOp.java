/*
 * Holds one static method with an empty body, so calling it does nothing.
 */
package camera;

public final class CameraNoOp {
    public static void noOp() {
    }
}
