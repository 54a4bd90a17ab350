/*
 * fj function holding a P7 that casts each input to Unit and returns P7$h.d called with the tuple
 * and that Unit.
 */
package unnamed;

import fj.F;
import fj.P7;
import fj.P7$h;
import fj.Unit;

public final class P7UnitFunction2 implements F {

    public final P7 tuple;

    public P7UnitFunction2(final P7 tuple) {
        super();
        this.tuple = tuple;
    }

    public static F create(final P7 tuple) {
        return new P7UnitFunction2(tuple);
    }

    @Override
    public final Object f(final Object value) {
        // An input that is not a Unit fails here with ClassCastException.
        return P7$h.d(tuple, (Unit) value);
    }
}
