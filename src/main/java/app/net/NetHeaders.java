/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.net;

public final class NetHeaders {
}
