/*
 * Shared function that casts its argument to a List of P1 values and returns P1.sequence of it.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.data.List;

public final class SequenceListFn implements F {
    public static final SequenceListFn INSTANCE = new SequenceListFn();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object param) {
        return P1.sequence((List<P1<Object>>)param);
    }
}
