/*
 * A shared, stateless function that returns the sixth element of a V8 through _6; its input must
 * be a V8.
 */
package unnamed;

import fj.F;
import fj.data.vector.V8;

public final class Vector8SixthExtractor implements F {
    public static final Vector8SixthExtractor INSTANCE = new Vector8SixthExtractor();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f (final Object v) {
        return ((V8<?>)v)._6();
    }
}
