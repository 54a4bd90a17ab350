/*
 * Shared stateless F that casts its argument to String and returns List.fromString of it, a List
 * of its characters; non-String input throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.List;

public final class StringToListFunction implements F {

    public static final StringToListFunction instance = new StringToListFunction();

    public static F getInstance() {
        return instance;
    }

    @Override
    public Object f(Object arg) {
        return List.fromString((String) arg);
    }
}
