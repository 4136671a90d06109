/*
 * Stateless; test defers to Objects.isNull. PredicateUtils.equalTo returns this class when the
 * comparison value is null. and, or and negate build composites through PredicateUtils.
 */
package app.predicate;

import androidx.core.util.Predicate;

/**
 * Predicate that matches null.
 */
public final class NullPredicate implements Predicate {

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
        return PredicateUtils.testNull(t);
    }
}
