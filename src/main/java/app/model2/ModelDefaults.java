/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.model2;

public final class ModelDefaults {
}
