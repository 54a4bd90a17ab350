/*
 * Holds one F and on each call passes it, with the argument cast to List, to List$Optic$a.x,
 * returning that method's result unchanged.
 */
package unnamed;

import fj.F;
import fj.data.List;
import fj.data.List$Optic$a;

public final class ListOpticApplier implements F {
    public final F function;

    public static F listOpticApplier(F function) {
        return new ListOpticApplier(function);
    }

    public ListOpticApplier(F function) {
        this.function = function;
    }

    @Override // fj.F
    public Object f(Object as) {
        return List$Optic$a.x(this.function, (List) as);
    }
}
