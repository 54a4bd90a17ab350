/*
 * F that holds a first value and on each call returns P.n applied to that value and the argument.
 */
package unnamed;

import fj.F;
import fj.P;

public final class PairFunction implements F {
    public final Object _1;

    public static F create(final Object o) {
        return new PairFunction(o);
    }

    public PairFunction(final Object first) {
        this._1 = first;
    }

    @Override
    public final Object f(final Object o) {
        return P.n(this._1, o);
    }
}
