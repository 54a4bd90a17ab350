/*
 * Shared stateless F that casts its input to V3 and returns p() on it.
 */
package unnamed;

import fj.F;
import fj.data.vector.V3;


public final class Vec3Function implements F {
    public static final Vec3Function INSTANCE = new Vec3Function();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object obj) {
        return ((V3) obj).p();
    }
}
