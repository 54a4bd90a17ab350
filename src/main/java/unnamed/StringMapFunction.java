/*
 * Shared stateless function that casts its argument to String and returns Strings.b of it;
 * instance() always returns the same INSTANCE.
 */
package unnamed;

import fj.F;
import fj.function.Strings;

public final class StringMapFunction implements F {

    public static final StringMapFunction INSTANCE = new StringMapFunction();

    public static F instance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object obj) {
        return Strings.b((String) obj);
    }
}
