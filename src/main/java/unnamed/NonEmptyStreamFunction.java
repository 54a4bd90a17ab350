/*
 * Singleton function that casts its argument to Stream and returns whether that stream is not
 * empty.
 */
package unnamed;

import fj.F;
import fj.data.Stream;

public final class NonEmptyStreamFunction implements F {

    public static final NonEmptyStreamFunction INSTANCE = new NonEmptyStreamFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object x0) {
        return ((Stream) x0).isNotEmpty();
    }
}
