/*
 * Shared reducer that calls Semigroup.b with the accumulated value and the next one, then returns
 * the accumulated object itself.
 */
package unnamed;

import fj.F2;
import fj.Semigroup;

public final class SemigroupAccumulator implements F2 {
    public static final SemigroupAccumulator INSTANCE = new SemigroupAccumulator();

    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object accmulated, Object h) {
        Semigroup.b(accmulated, h);
        return accmulated;
    }
}
