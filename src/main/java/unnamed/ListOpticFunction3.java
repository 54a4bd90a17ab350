/*
 * Shared stateless F that passes its argument, uncast, to List.Optic.c and returns the result;
 * obtain it through getInstance.
 */
package unnamed;

import fj.F;
import fj.data.List;

public final class ListOpticFunction3 implements F {

    public static final ListOpticFunction3 instance = new ListOpticFunction3();

    public static F getInstance() {
        return instance;
    }

    @Override
    public Object f(Object arg) {
        return List.Optic.c(arg);
    }
}
