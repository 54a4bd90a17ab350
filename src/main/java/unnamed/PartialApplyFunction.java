/*
 * Captures two values; when applied to a third, it passes all three in order to P.G and returns
 * the result, casting none of them.
 */
package unnamed;

import fj.F;
import fj.P;

public final class PartialApplyFunction implements F
{
    public final Object first;
    public final Object second;

    public PartialApplyFunction(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    public static F of(final Object first, final Object second) {
        return new PartialApplyFunction(first, second);
    }

    @Override
    public Object f(final Object third) {
        return P.G(this.first, this.second, third);
    }
}
