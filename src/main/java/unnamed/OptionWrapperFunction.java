/*
 * Stateless singleton function that passes its argument to Option.some and returns the resulting
 * Option.
 */
package unnamed;

import fj.F;
import fj.data.Option;


public final class OptionWrapperFunction implements F {
    public static final OptionWrapperFunction INSTANCE = new OptionWrapperFunction();

    /**
     * getInstance hands out the shared instance instead of building a new one per caller.
     */
    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object value) {
        return Option.some(value);
    }
}
