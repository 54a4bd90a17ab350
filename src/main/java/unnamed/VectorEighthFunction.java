/*
 * Shared stateless function that returns the eighth element of a V8 via _8(); any other argument
 * type throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.vector.V8;

public final class VectorEighthFunction implements F {

    public static final VectorEighthFunction INSTANCE = new VectorEighthFunction();

    public static F instance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object obj) {
        return ((V8) obj)._8();
    }
}
