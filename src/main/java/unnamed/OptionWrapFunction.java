/*
 * Shared stateless fj function that wraps its input with Option.some.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class OptionWrapFunction implements F {

    public static final OptionWrapFunction instance = new OptionWrapFunction();

    public static F getInstance() {
        return instance;
    }

    @Override
    public final Object f(final Object value) {
        return Option.some(value);
    }
}
