/*
 * Shared stateless F that returns _1() of a V6 input; input of any other type throws
 * ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.vector.V6;


public final class Vec6FirstFunction implements F {
    public static final Vec6FirstFunction INSTANCE = new Vec6FirstFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object obj) {
        return ((V6) obj)._1();
    }
}
