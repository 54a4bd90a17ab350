/*
 * fj function that fixes one Either and two Ord instances. For each input, cast to Either, it
 * calls Ord.m with the fixed Either, leftOrd, rightOrd and the input, in that order.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.data.Either;

public final class OrdEitherFunction implements F {

    public final Either either;
    /**
     * The two Ords are passed to Ord.m in declaration order, right after the fixed Either.
     */
    public final Ord leftOrd;
    public final Ord rightOrd;

    public OrdEitherFunction(final Either either, final Ord leftOrd, final Ord rightOrd) {
        super();
        this.either = either;
        this.leftOrd = leftOrd;
        this.rightOrd = rightOrd;
    }

    public static F create(final Either either, final Ord leftOrd, final Ord rightOrd) {
        return new OrdEitherFunction(either, leftOrd, rightOrd);
    }

    @Override
    public final Object f(final Object value) {
        // An input that is not an Either fails here with ClassCastException.
        final Either other = (Either) value;

        return Ord.m(either, leftOrd, rightOrd, other);
    }
}
