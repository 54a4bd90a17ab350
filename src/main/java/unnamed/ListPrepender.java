/*
 * Holds one element and on each f call passes it, with the argument cast to List, to List.y,
 * returning the result.
 */
package unnamed;

import fj.F;
import fj.data.List;

public final class ListPrepender implements F {
    public final Object element;

    public static F listPrepender(Object element) {
        return new ListPrepender(element);
    }

    public ListPrepender(Object element) {
        this.element = element;
    }

    @Override // fj.F
    public Object f(Object as) {
        return List.y(this.element, (List) as);
    }
}
