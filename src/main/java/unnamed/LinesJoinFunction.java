/*
 * A shared, stateless function that casts its input to a List and joins its strings, one per line,
 * with Strings.unlines.
 */
package unnamed;

import fj.F;
import fj.data.List;
import fj.function.Strings;

public final class LinesJoinFunction implements F {
    public static final LinesJoinFunction INSTANCE = new LinesJoinFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f (final Object stringList) {
        return Strings.unlines((List)stringList);
    }
}
