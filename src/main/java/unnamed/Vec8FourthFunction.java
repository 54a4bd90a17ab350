/*
 * Shared stateless F that returns _4() of a V8 input; input of any other type throws
 * ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.vector.V8;


public final class Vec8FourthFunction implements F {
    public static final Vec8FourthFunction INSTANCE = new Vec8FourthFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object obj) {
        return ((V8) obj)._4();
    }
}
