/*
 * Shared stateless F that casts its argument to F and returns Function.uncurryF7 of it, an F7 form
 * of that function.
 */
package unnamed;

import fj.F;
import fj.Function;

public final class Uncurry7Function implements F {

    public static final Uncurry7Function instance = new Uncurry7Function();

    public static F getInstance() {
        return instance;
    }

    @Override
    public Object f(Object arg) {
        return Function.uncurryF7((F) arg);
    }
}
