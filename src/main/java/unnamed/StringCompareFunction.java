/*
 * A shared, stateless F2 that casts both arguments to String and returns Strings.g of them, left
 * operand first.
 */
package unnamed;

import fj.F2;
import fj.function.Strings;

public final class StringCompareFunction implements F2
{
    public static final StringCompareFunction INSTANCE = new StringCompareFunction();

    public static F2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object f(final Object lhs, final Object rhs)
    {
        return Strings.g((String) lhs, (String) rhs);
    }
}
