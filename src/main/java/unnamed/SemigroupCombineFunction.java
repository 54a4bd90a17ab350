/*
 * Two-argument function bound to one Semigroup. It casts both arguments to P1 and returns
 * Semigroup.n called with the semigroup and the two P1 values in order.
 */
package unnamed;

import fj.F2;
import fj.P1;
import fj.Semigroup;

public final class SemigroupCombineFunction implements F2 {

    public final Semigroup semigroup;

    public static F2 of(Semigroup semigroup) {
        return new SemigroupCombineFunction(semigroup);
    }

    public SemigroupCombineFunction(Semigroup semigroup) {
        this.semigroup = semigroup;
    }

    @Override
    public Object f(Object x0, Object x1) {
        return Semigroup.n(semigroup, ((P1) x0), ((P1) x1));
    }
}
