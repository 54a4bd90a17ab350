/*
 * Stores three values and, for each argument e, calls P.F with first, second, third and e in that
 * order, returning the result. Nothing is cast, so any types pass through.
 */
package unnamed;

import fj.F;
import fj.P;

public final class PartialApply3Tuple implements F {
    public final Object first;
    public final Object second;
    public final Object third;

    public static F partialApply3Tuple(Object first, Object second, Object third) {
        return new PartialApply3Tuple(first, second, third);
    }

    public PartialApply3Tuple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // fj.F
    public Object f(Object e) {
        return P.F(this.first, this.second, this.third, e);
    }
}
