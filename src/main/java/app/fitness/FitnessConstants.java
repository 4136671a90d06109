/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.fitness;

public final class FitnessConstants {
}
