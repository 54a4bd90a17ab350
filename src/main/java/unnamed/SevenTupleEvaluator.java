/*
 * Function keeping one P7 tuple; given a Unit, it returns P7$h.c applied to that tuple and the
 * Unit.
 */
package unnamed;

import fj.F;
import fj.P7;
import fj.P7$h;
import fj.Unit;

public final class SevenTupleEvaluator implements F {
    public final P7 tuple;

    public SevenTupleEvaluator(P7 tuple) {
        this.tuple = tuple;
    }

    public static F of(P7 tuple) {
        return new SevenTupleEvaluator(tuple);
    }

    @Override // fj.F
    public Object f(Object unit) {
        return P7$h.c(this.tuple, (Unit) unit);
    }
}
