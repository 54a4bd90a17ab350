/*
 * fj function holding a P2 that, for each input, returns the result of calling the pair's m method
 * with it.
 */
package unnamed;

import fj.F;
import fj.P2;

public final class P2ApplyFunction implements F {

    public final P2 pair;

    public P2ApplyFunction(final P2 pair) {
        super();
        this.pair = pair;
    }

    public static F create(final P2 pair) {
        return new P2ApplyFunction(pair);
    }

    @Override
    public final Object f(final Object value) {
        return pair.m(value);
    }
}
