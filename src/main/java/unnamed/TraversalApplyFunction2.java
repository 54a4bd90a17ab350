/*
 * Binds an F3 and a state value; each application passes them and the uncast argument to
 * PTraversal$e.A and returns the result.
 */
package unnamed;

import fj.F;
import fj.F3;
import fj.data.optic.PTraversal$e;

public final class TraversalApplyFunction2 implements F {
    public final F3 f;
    public final Object state;

    public TraversalApplyFunction2(F3 f, Object state) {
        this.f = f;
        this.state = state;
    }

    public static F create(F3 f, Object state) {
        return new TraversalApplyFunction2(f, state);
    }

    @Override
    public Object f(Object arg) {
        return PTraversal$e.A(f, state, arg);
    }
}
