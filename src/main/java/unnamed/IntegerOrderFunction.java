/*
 * Shared two-argument function that casts both arguments to Integer and returns whatever
 * Integers.b yields for them.
 */
package unnamed;

import fj.F2;
import fj.function.Integers;


public final class IntegerOrderFunction implements F2 {
    public static final IntegerOrderFunction INSTANCE = new IntegerOrderFunction();

    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override // fj.F2
    public Object f(Object left, Object right) {
        // An argument that is not an Integer fails with ClassCastException before Integers.b runs.
        return Integers.b((Integer) left, (Integer) right);
    }
}
