/*
 * Lets a java.util.function.Predicate act as an androidx Predicate. test casts each argument to
 * ClipData.Item and delegates to it. and, or and negate build composites through PredicateUtils,
 * with this adapter as the first operand.
 */
package app.compat;

import android.content.ClipData;

import androidx.core.util.Predicate;

import app.predicate.PredicateUtils;

/**
 * Simple wrapper around platform API interfaces.
 */
public final class PredicateAdapter implements Predicate {

    public final java.util.function.Predicate predicate;

    public PredicateAdapter(java.util.function.Predicate predicate) {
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
        // An argument that is not a ClipData.Item throws ClassCastException here.
        return predicate.test((ClipData.Item) t);
    }
}
