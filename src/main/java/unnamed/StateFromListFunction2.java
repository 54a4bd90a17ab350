/*
 * Shared function object that casts its argument to List and returns State.v of it; other types
 * throw ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.List;
import fj.data.State;

public final class StateFromListFunction2 implements F
{
    public static final StateFromListFunction2 INSTANCE = new StateFromListFunction2();

    public static F getInstance() {
        return INSTANCE;
    }
    
    @Override
    public Object f(final Object a) {
        return State.v((List)a);
    }
}
