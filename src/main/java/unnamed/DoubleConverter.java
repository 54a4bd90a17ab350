/*
 * Shared stateless F that casts its argument to Double and returns Doubles.f applied to it. Obtain
 * it through getInstance.
 */
package unnamed;

import fj.F;
import fj.function.Doubles;

public final class DoubleConverter implements F {
    public static final DoubleConverter INSTANCE;

    static {
        INSTANCE = new DoubleConverter();
    }

    public static F getInstance() {
        return DoubleConverter.INSTANCE;
    }

    @Override
    public final Object f(final Object o) {
        return Doubles.f((Double)o);
    }
}
