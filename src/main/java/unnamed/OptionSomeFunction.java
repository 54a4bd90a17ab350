/*
 * A shared, stateless function that wraps any argument in Option.some, passing it through without
 * a cast.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class OptionSomeFunction implements F {
    public static final OptionSomeFunction INSTANCE = new OptionSomeFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f (final Object value) {
        return Option.some(value);
    }
}
