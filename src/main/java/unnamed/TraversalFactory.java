/*
 * Shared stateless F that casts its argument to F and returns PTraversal$d.z applied to it; obtain
 * it via getInstance.
 */
package unnamed;

import fj.F;
import fj.data.optic.PTraversal$d;

public final class TraversalFactory implements F {

    public static final TraversalFactory instance = new TraversalFactory();

    public static F getInstance() {
        return instance;
    }

    @Override
    public Object f(Object arg) {
        return PTraversal$d.z((F) arg);
    }
}
