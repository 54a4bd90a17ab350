/*
 * Stateless shared F that casts its argument to fj List and returns List.Optic.a of it.
 */
package unnamed;

import fj.F;
import fj.data.List;

public final class ListOpticFunction4 implements F {

    public static final ListOpticFunction4 INSTANCE = new ListOpticFunction4();

    @Override
    public Object f(final Object list) {
        return List.Optic.a((List) list);
    }

    public static F getInstance() {
        return INSTANCE;
    }
}
