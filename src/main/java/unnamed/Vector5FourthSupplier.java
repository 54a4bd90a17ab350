/*
 * Shared stateless F returning _4() of its argument, which must be a P5 or the cast throws
 * ClassCastException.
 */
package unnamed;

import fj.F;
import fj.P5;

public final class Vector5FourthSupplier implements F {
    public static final Vector5FourthSupplier INSTANCE = new Vector5FourthSupplier();

    public static F vector5FourthSupplier() {
        return INSTANCE;
    }

    public Vector5FourthSupplier() {
    }

    @Override // fj.F
    public Object f(Object vector) {
        return ((P5) vector)._4();
    }
}
