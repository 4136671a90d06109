/*
 * Matches arguments for which value.equals(t) is true, so the stored value's equals decides.
 * PredicateUtils.equalTo picks this class for non-null values and NullPredicate for null.
 */
package app.predicate;

import androidx.core.util.Predicate;

public final class EqualsPredicate implements Predicate {

    public final Object value;

    public EqualsPredicate(Object value) {
        this.value = value;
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
        return PredicateUtils.testEquals(value, t);
    }
}
