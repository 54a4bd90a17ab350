/*
 * Wraps an F as another F that casts its input to a fj List and passes both to List$Optic$a.r.
 */
package unnamed;

import fj.F;
import fj.data.List;
import fj.data.List$Optic$a;


public final class ListOpticFunction7 implements F {
    public final F function;

    public ListOpticFunction7(F f) {
        this.function = f;
    }

    public static F create(F f) {
        return new ListOpticFunction7(f);
    }

    @Override // fj.F
    public Object f(Object obj) {
        return List$Optic$a.r(this.function, (List) obj);
    }
}
