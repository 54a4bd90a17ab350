/*
 * A function that holds a P3 and, given a Unit, passes both to P3$d.c and returns the result.
 */
package unnamed;

import fj.F;
import fj.P3;
import fj.P3$d;
import fj.Unit;

public final class UnitAppliedP3Function<A, B, C> implements F<Unit, Object> {

    public final P3<A, B, C> p;

    public UnitAppliedP3Function(final P3<A, B, C> p) {
      this.p = p;
    }

    /**
     * Factory equivalent to the constructor that returns the function typed as a raw F.
     */
    public static <A, B, C> F of(final P3<A, B, C> p) {
        return new UnitAppliedP3Function<>(p);
    }

    @Override
	public Object f(final Unit u) {
        return P3$d.c(p, u);
    }
}
