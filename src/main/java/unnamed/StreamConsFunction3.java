/*
 * Singleton two-argument function that casts its arguments to F and P1 and returns Stream.X
 * applied to them in that order.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.P1;
import fj.data.Stream;

public final class StreamConsFunction3 implements F2 {

    public static final StreamConsFunction3 INSTANCE = new StreamConsFunction3();

    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object x0, Object x1) {
        return Stream.X((F) x0, (P1) x1);
    }
}
