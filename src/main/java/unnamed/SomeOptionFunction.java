/*
 * Shared stateless F that returns Option.some of its argument. A single instance serves all
 * callers through getInstance.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class SomeOptionFunction implements F {
    public static final SomeOptionFunction INSTANCE;

    static {
        INSTANCE = new SomeOptionFunction();
    }

    public static F getInstance() {
        return SomeOptionFunction.INSTANCE;
    }

    @Override
    public final Object f(final Object o) {
        return Option.some(o);
    }
}
