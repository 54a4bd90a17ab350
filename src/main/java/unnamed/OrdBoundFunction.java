/*
 * Fixes an int and a value so that each call of f passes them, followed by its argument, to Ord.v.
 */
package unnamed;

import fj.F;
import fj.Ord;

public final class OrdBoundFunction implements F {

    public final int order;
    public final Object value;

    public OrdBoundFunction(final int order, final Object value) {
        this.order = order;
        this.value = value;
    }

    @Override
    public Object f(final Object other) {
        return Ord.v(order, value, other);
    }

    public static F bind(final int order, final Object value) {
        return new OrdBoundFunction(order, value);
    }
}
