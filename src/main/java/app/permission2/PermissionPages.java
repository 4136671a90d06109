/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.permission2;

public final class PermissionPages {
}
