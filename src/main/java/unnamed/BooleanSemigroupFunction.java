/*
 * Singleton two-argument function that casts both arguments to Boolean and returns Semigroup.p
 * applied to them.
 */
package unnamed;

import fj.F2;
import fj.Semigroup;

public final class BooleanSemigroupFunction implements F2 {

    public static final BooleanSemigroupFunction INSTANCE = new BooleanSemigroupFunction();

    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object x0, Object x1) {
        return Semigroup.p(((Boolean) x0), ((Boolean) x1));
    }
}
