/*
 * Shared two-argument function returning nat1.add(nat2) for two Natural numbers; a null first
 * argument throws NullPointerException.
 */
package unnamed;

import fj.F2;
import fj.data.Natural;

public final class NaturalAddFunction implements F2<Natural, Natural, Natural> {
    public static final NaturalAddFunction INSTANCE = new NaturalAddFunction();

    public static F2<Natural, Natural, Natural> getInstance() {
        return INSTANCE;
    }

    @Override // fj.F2
    public Natural f(Natural nat1, Natural nat2) {
        return nat1.add(nat2);
    }
}
