/*
 * F bound to one P2. Each call returns the pair's k method applied to the argument.
 */
package unnamed;

import fj.F;
import fj.P2;

public final class TupleApplyFunction implements F {
    public final P2 p2;

    public static F create(final P2 p2) {
        return new TupleApplyFunction(p2);
    }

    public TupleApplyFunction(final P2 p2) {
        this.p2 = p2;
    }

    @Override
    public final Object f(final Object o) {
        return this.p2.k(o);
    }
}
