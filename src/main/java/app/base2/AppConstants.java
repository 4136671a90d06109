/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.base2;

public final class AppConstants {
}
