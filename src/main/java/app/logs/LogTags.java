/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.logs;

public final class LogTags {
}
