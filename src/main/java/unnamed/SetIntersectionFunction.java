/*
 * Shared stateless two-argument function that returns the first Set's intersect with the second;
 * arguments that are not Sets throw ClassCastException.
 */
package unnamed;

import fj.F2;
import fj.data.Set;

public final class SetIntersectionFunction implements F2 {

    public static final SetIntersectionFunction INSTANCE = new SetIntersectionFunction();

    public static F2 instance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object obj, Object obj2) {
        return ((Set) obj).intersect((Set) obj2);
    }
}
