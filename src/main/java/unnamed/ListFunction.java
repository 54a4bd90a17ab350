/*
 * F that casts its argument to List and returns List.Optic.a.n applied to the captured function
 * and that list, in that order.
 */
package unnamed;

import fj.F;
import fj.data.List;

public final class ListFunction implements F {
    public final F function;

    public static F create(final F function) {
        return new ListFunction(function);
    }

    public ListFunction(final F function) {
        this.function = function;
    }

    @Override
    public final Object f(final Object o) {
        return List.Optic.a.n(this.function, (List)o);
    }
}
