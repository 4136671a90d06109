/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package app.view;

public final class ViewDefaults {
}
