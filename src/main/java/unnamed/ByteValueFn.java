/*
 * Shared stateless function that casts its argument to Byte and returns Primitive.c applied to it.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class ByteValueFn implements F {
    public static final ByteValueFn INSTANCE = new ByteValueFn();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object param) {
        return Primitive.c((Byte)param);
    }
}
