/*
 * Field-free function with a shared INSTANCE that casts its argument to Byte and returns
 * Primitive.c0 applied to it.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class ByteConversionFunction implements F {
    public static final ByteConversionFunction INSTANCE = new ByteConversionFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object b) {
        return Primitive.c0((Byte) b);
    }
}
