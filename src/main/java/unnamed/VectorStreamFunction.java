/*
 * Shared stateless F that casts its argument to V7 and returns the Stream from its toStream
 * method.
 */
package unnamed;

import fj.F;
import fj.data.vector.V7;

public final class VectorStreamFunction implements F {

    public static final VectorStreamFunction instance = new VectorStreamFunction();

    public static F getInstance() {
        return instance;
    }

    @Override
    public Object f(Object arg) {
        return ((V7) arg).toStream();
    }
}
