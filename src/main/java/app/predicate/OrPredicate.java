/*
 * Holds when either stored predicate holds. It tests first and calls second only when first is
 * false. and, or and negate wrap this instance in further composites via PredicateUtils.
 */
package app.predicate;

import androidx.core.util.Predicate;

public final class OrPredicate implements Predicate {

    public final Predicate first;
    public final Predicate second;

    public OrPredicate(Predicate first, Predicate second) {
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
        return PredicateUtils.testOr(first, second, t);
    }
}
