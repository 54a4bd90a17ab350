/*
 * Shared stateless F that casts its argument to String and returns Strings.e applied to it. Obtain
 * it through getInstance.
 */
package unnamed;

import fj.F;
import fj.function.Strings;

public final class StringNormalizer implements F {
    public static final StringNormalizer INSTANCE;

    static {
        INSTANCE = new StringNormalizer();
    }

    public static F getInstance() {
        return StringNormalizer.INSTANCE;
    }

    @Override
    public final Object f(final Object o) {
        return Strings.e((String)o);
    }
}
