/*
 * Captures a P1; when applied to an argument, it casts that argument to F and passes both to P1.a.
 */
package unnamed;

import fj.F;
import fj.P1;

public final class P1ApplyFunction implements F
{
    public final P1 lazy;

    public P1ApplyFunction(final P1 lazy) {
        this.lazy = lazy;
    }

    public static F of(final P1 lazy) {
        return new P1ApplyFunction(lazy);
    }

    @Override
    public Object f(final Object callback) {
        return P1.a(this.lazy, (F)callback);
    }
}
