/*
 * Function capturing a State; applying it casts the argument to List and returns State.p(state,
 * list), so one State can be reused over many lists.
 */
package unnamed;

import fj.F;
import fj.data.List;
import fj.data.State;

public final class StateRunFunction3 implements F {

    public final State state;

    public StateRunFunction3(State state) {
        this.state = state;
    }

    public static F of(State state) {
        return new StateRunFunction3(state);
    }

    @Override
    public Object f(Object obj) {
        return State.p(state, (List) obj);
    }
}
