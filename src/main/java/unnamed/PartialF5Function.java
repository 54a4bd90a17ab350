/*
 * Captures an F5 and one argument; each call passes the function, that argument and the new value
 * to Function.F, so one instance can be applied many times with the same leading pieces.
 */
package unnamed;

import fj.F;
import fj.F5;
import fj.Function;

public final class PartialF5Function implements F
{
    public final F5 function;
    public final Object argument;

    public PartialF5Function(final F5 function, final Object argument) {
        this.function = function;
        this.argument = argument;
    }

    public static F of(final F5 function, final Object argument) {
        return new PartialF5Function(function, argument);
    }

    @Override
    public Object f(final Object value) {
        return Function.F(this.function, this.argument, value);
    }
}
