/*
 * Captures one Comparable; when applied to another Comparable, it passes both to Ord.t, captured
 * value first, and the cast fails for any other argument type.
 */
package unnamed;

import fj.F;
import fj.Ord;

public final class OrdComparableFunction implements F
{
    public final Comparable value;

    public OrdComparableFunction(final Comparable value) {
        this.value = value;
    }

    public static F of(final Comparable value) {
        return new OrdComparableFunction(value);
    }

    @Override
    public Object f(final Object other) {
        return Ord.t(this.value, (Comparable)other);
    }
}
