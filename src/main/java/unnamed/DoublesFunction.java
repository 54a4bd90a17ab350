/*
 * A shared, stateless F that casts its input to Double and returns whatever Doubles.i yields for
 * it.
 */
package unnamed;

import fj.F;
import fj.function.Doubles;

public final class DoublesFunction implements F
{
    public static final DoublesFunction INSTANCE = new DoublesFunction();

    public static F getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object f(final Object input)
    {
        return Doubles.i((Double) input);
    }
}
