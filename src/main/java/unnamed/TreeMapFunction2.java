/*
 * Shared stateless fj function that returns TreeMap.i applied to its input.
 */
package unnamed;

import fj.F;
import fj.data.TreeMap;

public final class TreeMapFunction2 implements F {

    public static final TreeMapFunction2 instance = new TreeMapFunction2();

    public static F getInstance() {
        return instance;
    }

    @Override
    public final Object f(final Object value) {
        return TreeMap.i(value);
    }
}
