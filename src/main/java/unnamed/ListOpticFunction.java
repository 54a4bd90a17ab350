/*
 * Captures one List; when applied to a second List, it passes both to List.Optic.i, captured list
 * first, and returns the result.
 */
package unnamed;

import fj.F;
import fj.data.List;

public final class ListOpticFunction implements F
{
    public final List list;

    public ListOpticFunction(final List list) {
        this.list = list;
    }

    public static F of(final List list) {
        return new ListOpticFunction(list);
    }

    @Override
    public Object f(final Object list) {
        return List.Optic.i(this.list, (List)list);
    }
}
