/*
 * Wraps a stored function as an F that casts its argument to Either and passes both to
 * PTraversal$d.w, returning that result unchanged.
 */
package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.optic.PTraversal$d;

public final class EitherTraversalFunction2 implements F {
    public final F function;

    public EitherTraversalFunction2(F function) {
        this.function = function;
    }

    public static F create(F function) {
        return new EitherTraversalFunction2(function);
    }

    @Override
    public Object f(Object arg) {
        // An argument that is not an Either fails at this cast with ClassCastException.
        return PTraversal$d.w(function, (Either) arg);
    }
}
