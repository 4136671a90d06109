/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package app.data;

public final class StorageLimits {
}
