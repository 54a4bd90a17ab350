/*
 * Zero-argument function that holds one Try0 action. Each time f is called, it returns Try.a
 * applied to that action.
 */
package unnamed;

import fj.F0;
import fj.Try;
import fj.function.Try0;

public final class TryActionFunction implements F0 {

    public final Try0 action;

    public static F0 of(Try0 action) {
        return new TryActionFunction(action);
    }

    public TryActionFunction(Try0 action) {
        this.action = action;
    }

    @Override
    public Object f() {
        return Try.a(action);
    }
}
