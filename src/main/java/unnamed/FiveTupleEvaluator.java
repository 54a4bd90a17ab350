/*
 * Function keeping one P5 tuple; given a Unit, it returns P5$f.c applied to that tuple and the
 * Unit.
 */
package unnamed;

import fj.F;
import fj.P5;
import fj.P5$f;
import fj.Unit;

public final class FiveTupleEvaluator implements F {
    public final P5 tuple;

    public FiveTupleEvaluator(P5 tuple) {
        this.tuple = tuple;
    }

    public static F of(P5 tuple) {
        return new FiveTupleEvaluator(tuple);
    }

    @Override // fj.F
    public Object f(Object unit) {
        return P5$f.c(this.tuple, (Unit) unit);
    }
}
