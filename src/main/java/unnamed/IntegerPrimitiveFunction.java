/*
 * Field-free function with a shared INSTANCE that casts its argument to Integer and returns
 * Primitive.E applied to it.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class IntegerPrimitiveFunction implements F {
    public static final IntegerPrimitiveFunction INSTANCE = new IntegerPrimitiveFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object num) {
        return Primitive.E((Integer) num);
    }
}
