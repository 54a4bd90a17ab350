/*
 * Singleton function that casts its argument to P6 and returns the tuple's second element through
 * _2.
 */
package unnamed;

import fj.F;
import fj.P6;

public final class P6SecondFunction implements F {

    public static final P6SecondFunction INSTANCE = new P6SecondFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object x0) {
        return ((P6) x0)._2();
    }
}
