/*
 * Shared stateless function that passes its argument unchanged to Option.Optic.c and returns the
 * result; instance() always returns the single INSTANCE.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class OptionOpticFunction2 implements F {

    public static final OptionOpticFunction2 INSTANCE = new OptionOpticFunction2();

    public static F instance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object obj) {
        return Option.Optic.c(obj);
    }
}
