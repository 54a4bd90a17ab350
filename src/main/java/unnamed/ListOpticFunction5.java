/*
 * Function that stores an F and, when applied, casts the argument to List and returns
 * List.Optic.a.w of the two; other argument types throw ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.List;

public final class ListOpticFunction5 implements F {

    public final F function;

    public ListOpticFunction5(F function) {
        this.function = function;
    }

    public static F of(F function) {
        return new ListOpticFunction5(function);
    }

    @Override
    public Object f(Object obj) {
        return List.Optic.a.w(function, (List) obj);
    }
}
