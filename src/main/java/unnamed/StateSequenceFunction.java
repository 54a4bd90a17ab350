/*
 * Singleton two-argument function that casts both arguments to State and returns State.s of them,
 * keeping their order.
 */
package unnamed;

import fj.F2;
import fj.data.State;


public final class StateSequenceFunction implements F2 {
    public static final StateSequenceFunction INSTANCE = new StateSequenceFunction();

    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override // fj.F2
    public Object f(Object first, Object second) {
        // A non-State argument fails with ClassCastException.
        return State.s((State) first, (State) second);
    }
}
