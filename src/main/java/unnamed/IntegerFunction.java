/*
 * Shared stateless fj function that casts its argument to Integer and returns Primitive.F applied
 * to it.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class IntegerFunction implements F {

    public static final IntegerFunction instance = new IntegerFunction();

    public static F getInstance() {
        return instance;
    }

    @Override
    public final Object f(final Object value) {
        return Primitive.F((Integer) value);
    }
}
