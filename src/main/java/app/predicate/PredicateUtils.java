package app.predicate;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

/**
 * Contains implementation logic for Predicate methods so it can also be used directly in
 * Predicate implementations.
 */
public final class PredicateUtils {

    /**
     * See {@link Predicate#and(Predicate)}
     */
    @SuppressLint("MissingNullability")
    public static Predicate and(Predicate first, @SuppressLint("MissingNullability") Predicate other) {
        // Fails early on a null operand, instead of throwing later inside test.
        Objects.requireNonNull(other);
        return new AndPredicate(first, other);
    }

    /**
     * See {@link Predicate#negate()}
     */
    @SuppressLint("MissingNullability")
    public static Predicate negate(Predicate first) {
        // No null check here, so a null first fails only when test runs.
        return new NotPredicate(first);
    }

    /**
     * See {@link Predicate#or(Predicate)}
     */
    @SuppressLint("MissingNullability")
    public static Predicate or(Predicate first, @SuppressLint("MissingNullability") Predicate other) {
        // Same early null check as and, for the same reason.
        Objects.requireNonNull(other);
        return new OrPredicate(first, other);
    }

    /**
     * See {@link Predicate#test(Object)} for AndPredicate
     */
    public static boolean testAnd(Predicate first, Predicate second, Object t) {
        // Order matters: first runs before second, and second may not run at all.
        return first.test(t) && second.test(t);
    }

    /**
     * See {@link Predicate#test(Object)} for NotPredicate
     */
    public static boolean testNot(Predicate predicate, Object t) {
        return !predicate.test(t);
    }

    /**
     * See {@link Predicate#test(Object)} for OrPredicate
     */
    public static boolean testOr(Predicate first, Predicate second, Object t) {
        // Order matters: second runs only when first returns false.
        return first.test(t) || second.test(t);
    }

    /** Creates an {@link Predicate} which tests that value is null if `other` is null, or compares
     * it with {@link Object#equals} against `other` otherwise. */
    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> equalTo(@SuppressLint("MissingNullability") Object other) {
        // Null gets its own predicate because EqualsPredicate would call equals on a null value.
        if (other == null) {
            return new NullPredicate();
        } else {
            return new EqualsPredicate(other);
        }
    }

    public static boolean testNull(Object t) {
        return Objects.isNull(t);
    }

    public static boolean testEquals(Object value, Object t) {
        // value is non-null when built through equalTo; t may be null, which equals normally
        // treats as unequal.
        return value.equals(t);
    }

    /** Returns the negation of the given predicate. */
    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> not(@SuppressLint("MissingNullability") Predicate<? super T> predicate) {
        // Rejects null here, since negate could not be called on it.
        Objects.requireNonNull(predicate);
        return (Predicate<T>) negate(predicate);
    }
}
