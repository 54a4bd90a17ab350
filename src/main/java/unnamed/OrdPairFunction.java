/*
 * Function capturing an Ord and one P2; applying it casts the argument to P2 and returns
 * Ord.r(ord, pair, argument), with the captured pair always passed before the argument.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.P2;

public final class OrdPairFunction implements F {

    public final Ord ord;

    public final P2 pair;

    public OrdPairFunction(Ord ord, P2 pair) {
        this.ord = ord;
        this.pair = pair;
    }

    public static F of(Ord ord, P2 pair) {
        return new OrdPairFunction(ord, pair);
    }

    @Override
    public Object f(Object obj) {
        return Ord.r(ord, pair, (P2) obj);
    }
}
