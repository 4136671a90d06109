/*
 * One static method whose body is empty; calling it changes nothing.
 */
package app.compat;

/**
 * No-op placeholder.
 */
public final class CompatNoOp {

    public static void doNothing() {}
}
