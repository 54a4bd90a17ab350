/*
 * fj function holding one fixed value; for each input, cast to P2, it returns P2.Optic.d called
 * with that value and the pair.
 */
package unnamed;

import fj.F;
import fj.P2;

public final class ObjectOpticFunction implements F {

    public final Object value;

    public ObjectOpticFunction(final Object value) {
        super();
        this.value = value;
    }

    public static F create(final Object value) {
        return new ObjectOpticFunction(value);
    }

    @Override
    public final Object f(final Object input) {
        // An input that is not a P2 fails here with ClassCastException.
        final P2 pair = (P2) input;

        return P2.Optic.d(value, pair);
    }
}
