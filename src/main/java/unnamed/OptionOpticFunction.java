/*
 * A shared, stateless F that casts its input to Option and returns Option.Optic.a of it.
 */
package unnamed;

import fj.F;
import fj.data.Option;

public final class OptionOpticFunction implements F
{
    public static final OptionOpticFunction INSTANCE = new OptionOpticFunction();

    public static F getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object f(final Object input)
    {
        return Option.Optic.a((Option) input);
    }
}
