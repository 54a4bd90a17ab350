/*
 * Function capturing another function; given a state s, it returns State.x applied to that
 * function and s.
 */
package unnamed;

import fj.F;
import fj.data.State;

public final class StateRunFunction implements F {
    public final F function;

    public StateRunFunction(F function) {
        this.function = function;
    }

    public static F of(F function) {
        return new StateRunFunction(function);
    }

    @Override // fj.F
    public Object f(Object s) {
        return State.x(this.function, s);
    }
}
