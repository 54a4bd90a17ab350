/*
 * Function that captures one value at creation and, on each call, passes that value, the other
 * argument and an Ordering cast to Ord.q.
 */
package unnamed;

import fj.F2;
import fj.Ord;
import fj.Ordering;


public final class OrdComparatorFunction implements F2 {
    public final Object value;

    public OrdComparatorFunction(Object value) {
        this.value = value;
    }

    public static F2 create(Object value) {
        return new OrdComparatorFunction(value);
    }

    @Override // fj.F2
    public Object f(Object other, Object ordering) {
        // The captured value always goes first, so swapping arguments can change the result.
        return Ord.q(this.value, other, (Ordering) ordering);
    }
}
