/*
 * Singleton function that casts its argument to P2 and returns the pair's first element through
 * _1.
 */
package unnamed;

import fj.F;
import fj.P2;

public final class P2FirstFunction implements F {

    public static final P2FirstFunction INSTANCE = new P2FirstFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object x0) {
        return ((P2) x0)._1();
    }
}
