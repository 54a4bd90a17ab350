/*
 * Shared stateless fj function that returns P.I applied to its input.
 */
package unnamed;

import fj.F;
import fj.P;

public final class P1Function2 implements F {

    public static final P1Function2 instance = new P1Function2();

    public static F getInstance() {
        return instance;
    }

    @Override
    public final Object f(final Object value) {
        return P.I(value);
    }
}
