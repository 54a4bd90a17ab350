/*
 * Holds a fixed first value; each f call passes it and the argument to P.C and returns the result.
 */
package unnamed;

import fj.F;
import fj.P;

public final class PairFactory implements F {
    public final Object value;

    public static F pairFactory(Object value) {
        return new PairFactory(value);
    }

    public PairFactory(Object value) {
        this.value = value;
    }

    @Override // fj.F
    public Object f(Object b) {
        return P.C(this.value, b);
    }
}
