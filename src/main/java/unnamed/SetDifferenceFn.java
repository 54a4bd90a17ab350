/*
 * Shared function returning the first Set minus the second, so {1,2,3} and {2} give {1,3}.
 */
package unnamed;

import fj.F2;
import fj.data.Set;

public final class SetDifferenceFn implements F2 {
    public static final SetDifferenceFn INSTANCE = new SetDifferenceFn();

    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object l, Object r) {
        return ((Set<Object>)l).minus((Set<Object>)r);
    }
}
