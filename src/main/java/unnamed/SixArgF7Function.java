/*
 * Binds an F7 and five values at construction; each call hands the F7, the five stored values in
 * first-to-fifth order and then the call's argument to Function.N, returning its result.
 */
package unnamed;

import fj.F;
import fj.F7;
import fj.Function;

public final class SixArgF7Function implements F {
    public final F7 f;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public SixArgF7Function(F7 f, Object first, Object second, Object third, Object fourth, Object fifth) {
        this.f = f;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public static F create(F7 f, Object first, Object second, Object third, Object fourth, Object fifth) {
        return new SixArgF7Function(f, first, second, third, fourth, fifth);
    }

    @Override
    public Object f(Object arg) {
        // The call's argument always comes last, after the fifth stored value, so swapping fields
        // changes which position each value fills.
        return Function.N(f, first, second, third, fourth, fifth, arg);
    }
}
