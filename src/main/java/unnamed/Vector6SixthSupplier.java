/*
 * Shared stateless F returning _6() of its argument, which must be a P7 or the cast throws.
 */
package unnamed;

import fj.F;
import fj.P7;

public final class Vector6SixthSupplier implements F {
    public static final Vector6SixthSupplier INSTANCE = new Vector6SixthSupplier();

    public static F vector6SixthSupplier() {
        return INSTANCE;
    }

    public Vector6SixthSupplier() {
    }

    @Override // fj.F
    public Object f(Object vector) {
        return ((P7) vector)._6();
    }
}
