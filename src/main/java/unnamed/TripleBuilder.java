/*
 * Curried triple builder: it captures the first two values at creation and, when f receives the
 * third, passes all three in order to P.u.
 */
package unnamed;

import fj.F;
import fj.P;


public final class TripleBuilder implements F {
    public final Object first;
    public final Object second;

    public TripleBuilder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static F create(Object first, Object second) {
        return new TripleBuilder(first, second);
    }

    @Override // fj.F
    public Object f(Object third) {
        // A single builder can be reused with different third values.
        return P.u(this.first, this.second, third);
    }
}
