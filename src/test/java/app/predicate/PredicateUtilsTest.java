/*
 * Checks the equality, or, and and not combinators of PredicateUtils against plain boolean logic,
 * including null inputs.
 */
package app.predicate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Predicate;

import org.junit.Test;

/** Combining predicates without the default methods of newer androidx.core. */
public class PredicateUtilsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void combinatorsFollowBooleanLogic() {
        Predicate<Object> isA = PredicateUtils.equalTo("a");
        // equalTo(null) matches only null.
        Predicate<Object> isNull = PredicateUtils.equalTo(null);

        assertTrue(isA.test("a"));
        assertFalse(isA.test("b"));
        assertTrue(isNull.test(null));
        assertFalse(isNull.test("a"));

        Predicate<Object> aOrNull = PredicateUtils.or(isA, isNull);
        assertTrue(aOrNull.test(null));
        assertTrue(aOrNull.test("a"));
        assertFalse(aOrNull.test("b"));

        Predicate<Object> aAndNull = PredicateUtils.and(isA, isNull);
        assertFalse(aAndNull.test("a"));

        Predicate<Object> notA = PredicateUtils.not(isA);
        assertFalse(notA.test("a"));
        assertTrue(notA.test("b"));
        // The predicate from not() is a NotPredicate, and its negate() gives back a predicate that
        // matches "a" again.
        assertTrue(((NotPredicate) notA).negate().test("a"));
    }

    /**
     * not(null) is expected to throw at once, when the predicate is built, not later when it is
     * tested.
     */
    @Test(expected = NullPointerException.class)
    public void notRejectsNull() {
        PredicateUtils.not(null);
    }
}
