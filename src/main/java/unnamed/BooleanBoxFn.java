/*
 * Shared stateless function that casts its argument to Boolean and returns Primitive.a0 applied to
 * it.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class BooleanBoxFn implements F {
    public static final BooleanBoxFn INSTANCE = new BooleanBoxFn();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object param) {
        return Primitive.a0((Boolean)param);
    }
}
