package unnamed;

import fj.F;
import fj.data.List;
import fj.data.State;

/**
 * Binds a list to {@code State.o}, taking the remaining argument.
 */
public final class StateRunFn implements F {
    /**
     * The bound list.
     */
    public final List items;

    /**
     * Captures the list to bind.
     * @param state The bound list.
     */
    public StateRunFn(final List state) {
        items = state;
    }

    public static F of(List l) {
        return new StateRunFn(l);
    }

    /**
     * The bound list goes first and the argument second. The argument is passed on without a cast.
     */
    @Override public Object f(final Object o) {
        return State.o(items, o);
    }
}
