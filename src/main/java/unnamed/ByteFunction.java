/*
 * Shared stateless fj function that casts its argument to Byte and returns Primitive.f applied to
 * it.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class ByteFunction implements F {

    public static final ByteFunction instance = new ByteFunction();

    public static F getInstance() {
        return instance;
    }

    @Override
    public final Object f(final Object value) {
        return Primitive.f((Byte) value);
    }
}
