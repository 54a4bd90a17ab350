/*
 * fj function holding one value; for each input it returns State.b called with that value and then
 * the input.
 */
package unnamed;

import fj.F;
import fj.data.State;

public final class StateFunction implements F {

    public final Object value;

    public StateFunction(final Object value) {
        super();
        this.value = value;
    }

    public static F create(final Object value) {
        return new StateFunction(value);
    }

    @Override
    public final Object f(final Object input) {
        return State.b(value, input);
    }
}
