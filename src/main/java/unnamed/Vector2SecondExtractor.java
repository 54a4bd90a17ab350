/*
 * A shared, stateless function that returns the second element of a V2 through _2; its input must
 * be a V2.
 */
package unnamed;

import fj.F;
import fj.data.vector.V2;

public final class Vector2SecondExtractor implements F {
    public static final Vector2SecondExtractor INSTANCE = new Vector2SecondExtractor();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f (final Object v) {
        return ((V2<?>)v)._2();
    }
}
