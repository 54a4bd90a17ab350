/*
 * Function capturing two values; each application passes them to P.B, followed by the argument,
 * and returns the result, so only the third position varies between calls.
 */
package unnamed;

import fj.F;
import fj.P;

public final class PairApplyFunction2 implements F {

    public final Object first;

    public final Object second;

    public PairApplyFunction2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static F of(Object obj, Object obj2) {
        return new PairApplyFunction2(obj, obj2);
    }

    @Override
    public Object f(Object obj) {
        return P.B(first, second, obj);
    }
}
