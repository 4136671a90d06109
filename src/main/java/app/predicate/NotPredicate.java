/*
 * Inverts the wrapped predicate's result for each argument. negate wraps this in another
 * NotPredicate rather than unwrapping, so double negation nests two layers.
 */
package app.predicate;

import androidx.core.util.Predicate;

public final class NotPredicate implements Predicate {

    public final Predicate predicate;

    public NotPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public final boolean test(Object t) {
        return PredicateUtils.testNot(predicate, t);
    }
}
