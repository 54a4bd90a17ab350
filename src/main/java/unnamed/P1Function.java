/*
 * An F holding a function; each call casts its argument to P1 and returns P1.i of the held
 * function and that value.
 */
package unnamed;

import fj.F;
import fj.P1;

public final class P1Function implements F
{
    public final F function;

    public P1Function(final F function)
    {
        this.function = function;
    }

    public static F of(final F function)
    {
        return new P1Function(function);
    }

    @Override
    public Object f(final Object p1)
    {
        return P1.i(function, (P1) p1);
    }
}
