/*
 * Shared stateless F returning _7() of its argument, which must be a V8 or the cast throws
 * ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.vector.V8;

public final class Vector8SeventhSupplier implements F {
    public static final Vector8SeventhSupplier INSTANCE = new Vector8SeventhSupplier();

    public static F vector8SeventhSupplier() {
        return INSTANCE;
    }

    public Vector8SeventhSupplier() {
    }

    @Override // fj.F
    public Object f(Object vector) {
        return ((V8) vector)._7();
    }
}
