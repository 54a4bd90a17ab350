/*
 * An F that captures three objects and, given a fourth, returns P.g of all four, with the captured
 * objects first and the argument last; of builds one the same way.
 */
package unnamed;

import fj.F;
import fj.P;

public final class P4Function implements F
{
    public final Object object1;
    public final Object object2;
    public final Object object3;

    public P4Function(final Object object1, final Object object2, final Object object3)
    {
        this.object1 = object1;
        this.object2 = object2;
        this.object3 = object3;
    }

    public static F of(final Object object1, final Object object2, final Object object3)
    {
        return new P4Function(object1, object2, object3);
    }

    @Override
    public Object f(final Object object4)
    {
        return P.g(object1, object2, object3, object4);
    }
}
