/*
 * Binds a PTraversal and a function; each application passes the traversal, the function and the
 * uncast argument, in that order, to PTraversal$a.K and returns the result unchanged.
 */
package unnamed;

import fj.F;
import fj.data.optic.PTraversal;
import fj.data.optic.PTraversal$a;

public final class TraversalMapFunction2 implements F {
    public final PTraversal traversal;
    public final F function;

    public TraversalMapFunction2(PTraversal traversal, F function) {
        this.traversal = traversal;
        this.function = function;
    }

    public static F create(PTraversal traversal, F function) {
        return new TraversalMapFunction2(traversal, function);
    }

    @Override
    public Object f(Object arg) {
        return PTraversal$a.K(traversal, function, arg);
    }
}
