/*
 * Holds one List; each f call passes it and the given value s to State.j and returns what that
 * produces.
 */
package unnamed;

import fj.F;
import fj.data.List;
import fj.data.State;

public final class StateFromListFunction implements F {
    public final List list;

    public static F stateFromListFunction(List list) {
        return new StateFromListFunction(list);
    }

    public StateFromListFunction(List list) {
        this.list = list;
    }

    @Override // fj.F
    public Object f(Object s) {
        return State.j(this.list, s);
    }
}
