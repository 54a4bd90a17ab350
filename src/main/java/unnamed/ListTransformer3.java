/*
 * Shared stateless F3 whose f casts its first argument to F and its third to List, then forwards
 * all three to List.g.
 */
package unnamed;

import fj.F;
import fj.F3;
import fj.data.List;

public final class ListTransformer3 implements F3 {
    public static final ListTransformer3 INSTANCE = new ListTransformer3();

    public ListTransformer3() {
    }

    public static F3 listTransformer3() {
        return INSTANCE;
    }

    @Override // fj.F3
    public Object f(Object f, Object value, Object head) {
        return List.g((F) f, value, (List) head);
    }
}
