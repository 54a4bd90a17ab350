/*
 * A shared, stateless function that returns the first element of a V5 through _1; its input must
 * be a V5.
 */
package unnamed;

import fj.F;
import fj.data.vector.V5;

public final class Vector5FirstExtractor implements F {
    public static final Vector5FirstExtractor INSTANCE = new Vector5FirstExtractor();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f (final Object v) {
        return ((V5<?>)v)._1();
    }
}
