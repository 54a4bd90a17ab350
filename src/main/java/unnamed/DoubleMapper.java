/*
 * A shared, stateless function that casts its input to Double, passes it to Doubles.c and returns
 * that result.
 */
package unnamed;

import fj.F;
import fj.function.Doubles;

public final class DoubleMapper implements F {
    public static final DoubleMapper INSTANCE = new DoubleMapper();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f (final Object value) {
        return Doubles.c((Double)value);
    }
}
