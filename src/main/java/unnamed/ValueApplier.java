package unnamed;

import fj.F;
import fj.P;

/**
 * A function that passes the specified value and its input to {@link P}.
 */
public final class ValueApplier implements F {
    public final Object value;

    public ValueApplier(Object value) {
        this.value = value;
    }

    /**
     * Creates a {@link ValueApplier} for the specified value.
     * @param value the value
     * @return the applier
     */
    public static F ofValue(final Object value) {
        return new ValueApplier(value);
    }

    @Override
    public Object f(Object input) {
        // The stored value goes first and the call's input second in P.v.
        return P.v(value, input);
    }
}
