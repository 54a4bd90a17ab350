/*
 * Shared function object that casts its argument to Integer, passes it to Integers.f and returns
 * that result unchanged.
 */
package unnamed;

import fj.F;
import fj.function.Integers;

public final class IntegersFunction implements F
{
    public static final IntegersFunction INSTANCE = new IntegersFunction();

    public static F getInstance() {
        return INSTANCE;
    }
    
    @Override
    public Object f(final Object a) {
        return Integers.f((Integer)a);
    }
}
