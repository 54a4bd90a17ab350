/*
 * F bound to a Set and a value. Each call returns the set's q applied to the stored value and then
 * the argument.
 */
package unnamed;

import fj.F;
import fj.data.Set;

public final class SetMemberFunction implements F {
    public final Set set;
    public final Object value;

    public static F create(final Set set, final Object o) {
        return new SetMemberFunction(set, o);
    }

    public SetMemberFunction(final Set set, final Object value) {
        this.set = set;
        this.value = value;
    }

    @Override
    public final Object f(final Object o) {
        return this.set.q(this.value, o);
    }
}
