/*
 * Shared function object that casts its argument to Set and returns its toStream(); a non-Set
 * argument throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.Set;

public final class SetToStreamFunction implements F
{
    public static final SetToStreamFunction INSTANCE = new SetToStreamFunction();

    public static F getInstance() {
        return INSTANCE;
    }
    
    @Override
    public Object f(final Object a) {
        return ((Set)a).toStream();
    }
}
