/*
 * Field-free function with a shared INSTANCE that returns P2.Optic.b applied to its argument.
 */
package unnamed;

import fj.F;
import fj.P2;

public final class OpticApplyFunction implements F {
    public static final OpticApplyFunction INSTANCE = new OpticApplyFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object pair) {
        return P2.Optic.b(pair);
    }
}
