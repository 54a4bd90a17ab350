/*
 * A zero-argument F0 that captures an F and, each time it is called, returns the result of P.c on
 * that F.
 */
package unnamed;

import fj.F;
import fj.F0;
import fj.P;

public final class ProducerThunk implements F0
{
    public final F function;

    public ProducerThunk(final F function) {
        this.function = function;
    }

    public static F0 of(final F function) {
        return new ProducerThunk(function);
    }

    @Override
    public Object f() {
        return P.c(this.function);
    }
}
