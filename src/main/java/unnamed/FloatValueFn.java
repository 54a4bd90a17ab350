/*
 * Shared stateless function that casts its argument to Float and returns Primitive.C applied to
 * it.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class FloatValueFn implements F {
    public static final FloatValueFn INSTANCE = new FloatValueFn();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object param) {
        return Primitive.C((Float)param);
    }
}
