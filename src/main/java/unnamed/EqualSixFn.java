/*
 * F built from six Equal values, one per position of a P6. Its f casts the argument to P6, then
 * passes the six Equal values followed by that tuple to Equal.D and returns the result.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.P6;

public final class EqualSixFn implements F {

    public final Equal equalA;
    public final Equal equalB;
    public final Equal equalC;
    public final Equal equalD;
    public final Equal equalE;
    public final Equal equalF;

    public EqualSixFn(
        Equal equalA,
        Equal equalB,
        Equal equalC,
        Equal equalD,
        Equal equalE,
        Equal equalF
    ) {
        this.equalA = equalA;
        this.equalB = equalB;
        this.equalC = equalC;
        this.equalD = equalD;
        this.equalE = equalE;
        this.equalF = equalF;
    }

    public static F of(
        Equal equalA,
        Equal equalB,
        Equal equalC,
        Equal equalD,
        Equal equalE,
        Equal equalF
    ) {
        return new EqualSixFn(equalA, equalB, equalC, equalD, equalE, equalF);
    }

    @Override
    public Object f(Object v1) {
        // A non-P6 argument fails the cast with ClassCastException before Equal.D is reached.
        return Equal.D(equalA, equalB, equalC, equalD, equalE, equalF, (P6) v1);
    }
}
