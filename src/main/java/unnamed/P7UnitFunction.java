/*
 * Holds one P7. When applied to a Unit, it returns what P7$h.h gives for that tuple and the Unit.
 */
package unnamed;

import fj.F;
import fj.P7;
import fj.P7$h;
import fj.Unit;

public final class P7UnitFunction implements F {

    public final P7 tuple;

    public static F of(P7 tuple) {
        return new P7UnitFunction(tuple);
    }

    public P7UnitFunction(P7 tuple) {
        this.tuple = tuple;
    }

    @Override
    public Object f(Object x0) {
        return P7$h.h(tuple, (Unit) x0);
    }
}
