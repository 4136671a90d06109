/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package app.media;

public final class MediaDefaults {
}
