/*
 * Pairs a fixed P7 value with seven Equal instances and, when applied to another P7, hands all of
 * them to Equal.q and returns its result. Constructor and create take the first Equal, then the
 * stored P7, then the remaining six Equals, and this same interleaved order is kept in the call to
 * Equal.q, so reordering the parameters would shift every argument passed along.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.P7;

public final class P7EqualFunction implements F {
    public final Equal firstEqual;
    /**
     * Fixed at construction; the P7 given to f is passed after all the Equals, while this one sits
     * second.
     */
    public final P7 left;
    public final Equal secondEqual;
    public final Equal thirdEqual;
    public final Equal fourthEqual;
    public final Equal fifthEqual;
    public final Equal sixthEqual;
    public final Equal seventhEqual;

    public P7EqualFunction(
            Equal firstEqual,
            P7 left,
            Equal secondEqual,
            Equal thirdEqual,
            Equal fourthEqual,
            Equal fifthEqual,
            Equal sixthEqual,
            Equal seventhEqual) {
        this.firstEqual = firstEqual;
        this.left = left;
        this.secondEqual = secondEqual;
        this.thirdEqual = thirdEqual;
        this.fourthEqual = fourthEqual;
        this.fifthEqual = fifthEqual;
        this.sixthEqual = sixthEqual;
        this.seventhEqual = seventhEqual;
    }

    public static F create(Equal firstEqual, P7 left, Equal secondEqual, Equal thirdEqual, Equal fourthEqual, Equal fifthEqual, Equal sixthEqual, Equal seventhEqual) {
        return new P7EqualFunction(firstEqual, left, secondEqual, thirdEqual, fourthEqual, fifthEqual, sixthEqual, seventhEqual);
    }

    @Override
    public Object f(Object arg) {
        // A non-P7 argument throws ClassCastException at this cast before Equal.q runs.
        return Equal.q(firstEqual, left, secondEqual, thirdEqual, fourthEqual, fifthEqual, sixthEqual, seventhEqual, (P7) arg);
    }
}
