/*
 * Wraps a Monoid as an F that casts its input to a fj List and returns monoid.sumLeft of it.
 */
package unnamed;

import fj.F;
import fj.Monoid;
import fj.data.List;


public final class SumLeftFunction implements F {
    public final Monoid monoid;

    public SumLeftFunction(Monoid monoid) {
        this.monoid = monoid;
    }

    public static F create(Monoid monoid) {
        return new SumLeftFunction(monoid);
    }

    @Override // fj.F
    public Object f(Object obj) {
        return this.monoid.sumLeft((List) obj);
    }
}
