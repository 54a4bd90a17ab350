/*
 * Adapts a stored F2 into an F2 over two NonEmptyList arguments: both are cast, then the stored
 * function and the two lists go to F2Functions.v, whose result is returned.
 */
package unnamed;

import fj.F2;
import fj.F2Functions;
import fj.data.NonEmptyList;

public final class NonEmptyListCombiner implements F2 {
    public final F2 function;

    public NonEmptyListCombiner(F2 function) {
        this.function = function;
    }

    public static F2 create(F2 function) {
        return new NonEmptyListCombiner(function);
    }

    @Override
    public Object f(Object arg1, Object arg2) {
        return F2Functions.v(function, (NonEmptyList) arg1, (NonEmptyList) arg2);
    }
}
