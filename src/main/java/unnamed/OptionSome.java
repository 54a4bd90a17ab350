/*
 * Shared stateless function that wraps its argument with Option.some, for use wherever an F is
 * needed.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class OptionSome implements F {
    public static final OptionSome INSTANCE = new OptionSome();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object param) {
        return Option.some(param);
    }
}
