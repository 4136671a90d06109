/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.service;

public final class ServiceDefaults {
}
