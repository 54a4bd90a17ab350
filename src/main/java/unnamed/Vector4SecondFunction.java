/*
 * Shared stateless F that casts its argument to V4 and returns the result of calling _2 on it.
 */
package unnamed;

import fj.F;
import fj.data.vector.V4;

public final class Vector4SecondFunction implements F {

    public static final Vector4SecondFunction instance = new Vector4SecondFunction();

    public static F getInstance() {
        return instance;
    }

    @Override
    public Object f(Object arg) {
        return ((V4) arg)._2();
    }
}
