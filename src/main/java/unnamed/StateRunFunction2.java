/*
 * An F holding a function; each call casts its argument to P2 and returns State.m of the held
 * function and that pair.
 */
package unnamed;

import fj.F;
import fj.P2;
import fj.data.State;

public final class StateRunFunction2 implements F
{
    public final F function;

    public StateRunFunction2(final F function)
    {
        this.function = function;
    }

    public static F of(final F function)
    {
        return new StateRunFunction2(function);
    }

    @Override
    public Object f(final Object input)
    {
        return State.m(function, (P2) input);
    }
}
