/*
 * fj function holding a Set that casts each input to P2 and returns the set's o method applied to
 * it.
 */
package unnamed;

import fj.F;
import fj.P2;
import fj.data.Set;

public final class SetMembershipFunction implements F {

    public final Set set;

    public SetMembershipFunction(final Set set) {
        super();
        this.set = set;
    }

    public static F create(final Set set) {
        return new SetMembershipFunction(set);
    }

    @Override
    public final Object f(final Object value) {
        return set.o((P2) value);
    }
}
