/*
 * Function capturing a P2; applying it casts the argument to Unit and returns P2.a.p(pair, unit),
 * with the captured pair always first.
 */
package unnamed;

import fj.F;
import fj.P2;
import fj.Unit;

public final class UnitPairFunction implements F {

    public final P2 pair;

    public UnitPairFunction(P2 pair) {
        this.pair = pair;
    }

    public static F of(P2 pair) {
        return new UnitPairFunction(pair);
    }

    @Override
    public Object f(Object obj) {
        return P2.a.p(pair, (Unit) obj);
    }
}
