/*
 * Shared stateless F returning _2() of its argument, which must be a V5 or the cast throws
 * ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.vector.V5;

public final class Vector5SecondSupplier implements F {
    public static final Vector5SecondSupplier INSTANCE = new Vector5SecondSupplier();

    public static F vector5SecondSupplier() {
        return INSTANCE;
    }

    public Vector5SecondSupplier() {
    }

    @Override // fj.F
    public Object f(Object vector) {
        return ((V5) vector)._2();
    }
}
