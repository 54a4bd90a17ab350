/*
 * Shared stateless two-argument function that casts both arguments to Double and returns Doubles.d
 * of them; a non-Double argument throws ClassCastException.
 */
package unnamed;

import fj.F2;
import fj.function.Doubles;

public final class DoubleCombineFunction implements F2 {

    public static final DoubleCombineFunction INSTANCE = new DoubleCombineFunction();

    public static F2 instance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object obj, Object obj2) {
        return Doubles.d((Double) obj, (Double) obj2);
    }
}
