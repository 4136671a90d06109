/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.input;

public final class InputDefaults {
}
