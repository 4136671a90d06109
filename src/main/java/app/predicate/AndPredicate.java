/*
 * Holds only when both stored predicates hold. It tests first, then second, and skips second once
 * first fails. and, or and negate wrap this instance in further composites via PredicateUtils.
 */
package app.predicate;

import androidx.core.util.Predicate;

public final class AndPredicate implements Predicate {

    public final Predicate first;
    public final Predicate second;

    public AndPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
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
        return PredicateUtils.testAnd(first, second, t);
    }
}
