/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.base;

public final class BaseHolder {
}
