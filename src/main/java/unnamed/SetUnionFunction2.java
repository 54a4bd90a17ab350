/*
 * Shared stateless F2 whose f casts its second argument to Set and passes it, with the first, to
 * Set.g.
 */
package unnamed;

import fj.F2;
import fj.data.Set;

public final class SetUnionFunction2 implements F2 {
    public static final SetUnionFunction2 INSTANCE = new SetUnionFunction2();

    public static F2 setUnionFunction2() {
        return INSTANCE;
    }

    public SetUnionFunction2() {
    }

    @Override // fj.F2
    public Object f(Object element, Object as) {
        return Set.g(element, (Set) as);
    }
}
