/*
 * Singleton function that takes an element and a Set, casts only the second argument, and returns
 * the result of Set.i on both.
 */
package unnamed;

import fj.F2;
import fj.data.Set;


public final class SetUnionFunction3 implements F2 {
    public static final SetUnionFunction3 INSTANCE = new SetUnionFunction3();

    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override // fj.F2
    public Object f(Object element, Object set) {
        // The element is passed through uncast.
        return Set.i(element, (Set) set);
    }
}
