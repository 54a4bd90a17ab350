/*
 * Function bound to one pair; it casts its argument to Unit and returns P2.a.q applied to the pair
 * and that Unit.
 */
package unnamed;

import fj.F;
import fj.P2;
import fj.Unit;

public final class P2UnitFn implements F {

    public final P2 pair;

    public P2UnitFn(P2 pair) {
        this.pair = pair;
    }

    public static F of(P2 pair) {
        return new P2UnitFn(pair);
    }

    @Override
    public Object f(Object param) {
        return P2.a.q(pair, (Unit) param);
    }

}
