/*
 * Holds one element; given a fj List, returns List.N of that element and the list. Input that is
 * not a List throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.List;


public final class PrependFunction implements F {
    public final Object element;

    public PrependFunction(Object obj) {
        this.element = obj;
    }

    public static F create(Object obj) {
        return new PrependFunction(obj);
    }

    @Override // fj.F
    public Object f(Object obj) {
        return List.N(this.element, (List) obj);
    }
}
