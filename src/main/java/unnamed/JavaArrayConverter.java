/*
 * Stateless F that casts its argument to Array and returns Java.j applied to it; getInstance hands
 * out the one shared instance.
 */
package unnamed;

import fj.F;
import fj.data.Array;
import fj.data.Java;

public final class JavaArrayConverter implements F {

    public static final JavaArrayConverter instance = new JavaArrayConverter();

    public static F getInstance() {
        return instance;
    }

    @Override
    public Object f(Object arg) {
        return Java.j((Array) arg);
    }
}
