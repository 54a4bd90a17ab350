/*
 * A shared, stateless F that returns P.O of its input without any cast or check.
 */
package unnamed;

import fj.F;
import fj.P;

public final class P1PureFunction implements F
{
    public static final P1PureFunction INSTANCE = new P1PureFunction();

    public static F getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object f(final Object input)
    {
        return P.O(input);
    }
}
