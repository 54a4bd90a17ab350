/*
 * Field-free function with a shared INSTANCE that casts its argument to Byte and returns
 * Primitive.e applied to it.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class BytePrimitiveFunction implements F {
    public static final BytePrimitiveFunction INSTANCE = new BytePrimitiveFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object b) {
        return Primitive.e((Byte) b);
    }
}
