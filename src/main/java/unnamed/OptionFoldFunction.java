/*
 * An F that captures an Option and a two-argument function. Each call passes both, plus its
 * argument, to Option.g and returns the result; of is a shorthand constructor.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.data.Option;

public final class OptionFoldFunction implements F
{
    public final Option option;
    public final F2 function;

    public OptionFoldFunction(final Option option, final F2 function)
    {
        this.option = option;
        this.function = function;
    }

    public static F of(final Option option, final F2 function)
    {
        return new OptionFoldFunction(option, function);
    }

    @Override
    public Object f(final Object identity)
    {
        return Option.g(option, function, identity);
    }
}
