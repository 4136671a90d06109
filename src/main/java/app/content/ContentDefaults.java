/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.content;

public final class ContentDefaults {
}
