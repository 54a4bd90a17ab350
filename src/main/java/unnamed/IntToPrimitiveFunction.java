/*
 * Singleton one-argument function that casts its argument to Integer and returns what Primitive.J
 * gives for it.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class IntToPrimitiveFunction implements F {

    public static final IntToPrimitiveFunction INSTANCE = new IntToPrimitiveFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object x0) {
        return Primitive.J(((Integer) x0));
    }
}
