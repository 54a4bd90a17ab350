/*
 * fj function holding a P5 that casts each input to Unit and returns P5$f.d called with the tuple
 * and that Unit.
 */
package unnamed;

import fj.F;
import fj.P5;
import fj.P5$f;
import fj.Unit;

public final class P5UnitFunction implements F {

    public final P5 tuple;

    public P5UnitFunction(final P5 tuple) {
        super();
        this.tuple = tuple;
    }

    public static F create(final P5 tuple) {
        return new P5UnitFunction(tuple);
    }

    @Override
    public final Object f(final Object value) {
        // An input that is not a Unit fails here with ClassCastException.
        return P5$f.d(tuple, (Unit) value);
    }
}
