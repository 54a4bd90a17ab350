/*
 * Stateless F that casts its argument to Integer and returns IOFunctions.k of it; getInstance
 * returns the shared INSTANCE.
 */
package unnamed;

import fj.F;
import fj.data.IOFunctions;

public final class IntegerIOFn implements F {

    public IntegerIOFn() {
    }

    public static final IntegerIOFn INSTANCE = new IntegerIOFn();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object v1) {
        return IOFunctions.k((Integer) v1);
    }
}
