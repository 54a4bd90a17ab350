/*
 * Holds two functions and a PTraversal; as an F, it passes them with its input to PTraversal$f.x
 * in the order first, second, traversal, input.
 */
package unnamed;

import fj.F;
import fj.data.optic.PTraversal;
import fj.data.optic.PTraversal$f;


public final class TraversalComposeFunction implements F {
    public final F first;
    public final F second;
    public final PTraversal traversal;

    public TraversalComposeFunction(F f, F f2, PTraversal pTraversal) {
        this.first = f;
        this.second = f2;
        this.traversal = pTraversal;
    }

    public static F create(F f, F f2, PTraversal pTraversal) {
        return new TraversalComposeFunction(f, f2, pTraversal);
    }

    @Override // fj.F
    public Object f(Object obj) {
        return PTraversal$f.x(this.first, this.second, this.traversal, obj);
    }
}
