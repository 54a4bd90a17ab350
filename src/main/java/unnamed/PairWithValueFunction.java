/*
 * Fixes one value and, for each argument o, returns P.o(value, o), with the stored value first and
 * the argument second.
 */
package unnamed;

import fj.F;
import fj.P;

public final class PairWithValueFunction implements F
{
    public final Object value;
    
    public PairWithValueFunction(final Object value) {
        super();
        this.value = value;
    }
    
    public static F of(final Object value) {
        return new PairWithValueFunction(value);
    }
    
    @Override
    public Object f(final Object o) {
        return P.o(this.value, o);
    }
}
