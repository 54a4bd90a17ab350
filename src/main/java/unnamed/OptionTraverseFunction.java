/*
 * F2 bound to one Option. It casts the first argument to Ord and the second to F and returns the
 * captured option's traverseSet called with them.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.Ord;
import fj.data.Option;

public final class OptionTraverseFunction implements F2 {
    public final Option option;

    public static F2 create(final Option option) {
        return new OptionTraverseFunction(option);
    }

    public OptionTraverseFunction(final Option option) {
        this.option = option;
    }

    @Override
    public final Object f(final Object o, final Object o2) {
        return this.option.traverseSet((Ord)o, (F)o2);
    }
}
