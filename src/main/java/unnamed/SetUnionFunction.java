/*
 * A shared, stateless two-argument function that returns the union of two FunctionalJava Sets;
 * both arguments must be Sets.
 */
package unnamed;

import fj.F2;
import fj.data.Set;

public final class SetUnionFunction implements F2 {
    public static final SetUnionFunction INSTANCE = new SetUnionFunction();

    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f (final Object self, final Object other) {
        return ((Set)self).union((Set)other);
    }
}
