/*
 * Shared function raising the first Double to the second with StrictMath.pow, so 2.0 and 3.0 give
 * 8.0.
 */
package unnamed;

import fj.F2;

public final class PowFunction implements F2 {

    public static final PowFunction INSTANCE = new PowFunction();

    public PowFunction() {}

    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object first, Object second) {
        return StrictMath.pow((Double) first, (Double) second);
    }

}
