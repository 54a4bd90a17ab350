package unnamed;

import fj.F;
import fj.Ord;

/**
 * Function that passes the given function and its input to {@link Ord}.
 */
public final class OrdinalFunction implements F {

    public final F ordering;

    public OrdinalFunction(F ordinal) {
        this.ordering = ordinal;
    }

    public static F ofOrdering(F ordinal) {
        return new OrdinalFunction(ordinal);
    }

    @Override
    public Object f(final Object ordinalItem) {
        // Each call passes the stored function and this input to Ord.k.
        return Ord.k(ordering, ordinalItem);
    }
}
