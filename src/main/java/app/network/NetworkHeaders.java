/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package app.network;

public final class NetworkHeaders {
}
