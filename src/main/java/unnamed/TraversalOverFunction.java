/*
 * Captures two functions and a PTraversal; when applied, it passes f, g, the traversal and the
 * uncast argument, in that order, to PTraversal$f.u and returns what that gives.
 */
package unnamed;

import fj.F;
import fj.data.optic.PTraversal;
import fj.data.optic.PTraversal$f;

public final class TraversalOverFunction implements F {
    public final F f;
    public final F g;
    public final PTraversal afb;

    public TraversalOverFunction(F f, F g, PTraversal afb) {
        this.f = f;
        this.g = g;
        this.afb = afb;
    }

    public static F create(F f, F g, PTraversal afb) {
        return new TraversalOverFunction(f, g, afb);
    }

    @Override
    public Object f(Object arg) {
        return PTraversal$f.u(f, g, afb, arg);
    }
}
