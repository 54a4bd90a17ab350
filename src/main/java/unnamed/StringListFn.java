/*
 * Shared stateless function that casts its argument to String and returns Strings.c applied to it.
 */
package unnamed;

import fj.F;
import fj.function.Strings;

public final class StringListFn implements F {
    public static final StringListFn INSTANCE = new StringListFn();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object param) {
        return Strings.c((String)param);
    }
}
