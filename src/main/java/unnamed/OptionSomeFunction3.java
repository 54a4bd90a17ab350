/*
 * Singleton function that wraps any argument in a present Option through Option.some.
 */
package unnamed;

import fj.F;
import fj.data.Option;


public final class OptionSomeFunction3 implements F {
    /**
     * One shared instance is enough because the function keeps no state.
     */
    public static final OptionSomeFunction3 INSTANCE = new OptionSomeFunction3();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object value) {
        return Option.some(value);
    }
}
