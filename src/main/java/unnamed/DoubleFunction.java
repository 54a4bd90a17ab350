/*
 * Shared stateless fj function that casts its argument to Double and returns Doubles.g applied to
 * it.
 */
package unnamed;

import fj.F;
import fj.function.Doubles;

public final class DoubleFunction implements F {

    public static final DoubleFunction instance = new DoubleFunction();

    public static F getInstance() {
        return instance;
    }

    @Override
    public final Object f(final Object value) {
        return Doubles.g((Double) value);
    }
}
