/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.compat;

public final class CompatStub {
}
