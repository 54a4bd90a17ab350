/*
 * F0 holding one V2; each f call returns the vector's a(), read again on every call.
 */
package unnamed;

import fj.F0;
import fj.data.vector.V2;

public final class Vector2FirstSupplier implements F0 {
    public final V2 vector;

    public static F0 vector2FirstSupplier(V2 vector) {
        return new Vector2FirstSupplier(vector);
    }

    public Vector2FirstSupplier(V2 vector) {
        this.vector = vector;
    }

    @Override // fj.F0
    public Object f() {
        return this.vector.a();
    }
}
