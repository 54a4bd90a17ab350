/*
 * Shared function object that casts its argument to Natural and returns its pred() result; the
 * instance is created once in the static initializer.
 */
package unnamed;

import fj.F;
import fj.data.Natural;

public final class NaturalPredFunction implements F
{
    public static final NaturalPredFunction INSTANCE;
    
    public static F getInstance() {
        return NaturalPredFunction.INSTANCE;
    }
    
    @Override
    public Object f(final Object a) {
        return ((Natural)a).pred();
    }
    
    static {
        INSTANCE = new NaturalPredFunction();
    }
}
