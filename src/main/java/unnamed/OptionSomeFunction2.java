/*
 * Shared stateless function that wraps any argument in Option.some; instance() always returns the
 * single INSTANCE, so no new object is made per use.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class OptionSomeFunction2 implements F {

    public static final OptionSomeFunction2 INSTANCE = new OptionSomeFunction2();

    public static F instance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object obj) {
        return Option.some(obj);
    }
}
