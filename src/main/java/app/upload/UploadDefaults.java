/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.upload;

public final class UploadDefaults {
}
