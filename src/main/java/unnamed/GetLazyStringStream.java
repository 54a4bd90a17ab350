/*
 * Shared stateless F that casts its input to LazyString and returns toStream(); input of any other
 * type throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.LazyString;


public final class GetLazyStringStream implements F {
    public static final GetLazyStringStream INSTANCE = new GetLazyStringStream();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object obj) {
        return ((LazyString) obj).toStream();
    }
}
