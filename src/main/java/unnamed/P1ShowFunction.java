/*
 * Field-free function with a shared INSTANCE that casts its argument to P1 and returns Show.u
 * applied to it.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.Show;

public final class P1ShowFunction implements F {
    public static final P1ShowFunction INSTANCE = new P1ShowFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object p1) {
        return Show.u((P1) p1);
    }
}
