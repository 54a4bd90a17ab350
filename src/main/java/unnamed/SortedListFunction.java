/*
 * F bound to a List and an Ord. Each call casts its argument to List and returns Ord.n applied to
 * the stored list, the Ord and that argument.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.data.List;

public final class SortedListFunction implements F {
    public final List list;
    public final Ord ord;

    public static F create(final List list, final Ord ord) {
        return new SortedListFunction(list, ord);
    }

    public SortedListFunction(final List list, final Ord ord) {
        this.list = list;
        this.ord = ord;
    }

    @Override
    public final Object f(final Object o) {
        return Ord.n(this.list, this.ord, (List)o);
    }
}
