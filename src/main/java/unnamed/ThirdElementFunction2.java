/*
 * Singleton function that casts its argument to a P3 and returns the value from that triple's
 * _3().
 */
package unnamed;

import fj.F;
import fj.P3;


public final class ThirdElementFunction2 implements F {
    public static final ThirdElementFunction2 INSTANCE = new ThirdElementFunction2();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object triple) {
        return ((P3) triple)._3();
    }
}
