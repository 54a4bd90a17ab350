/*
 * Singleton one-argument function that casts its argument to Character and returns what
 * Primitive.j gives for it.
 */
package unnamed;

import fj.F;
import fj.Primitive;

public final class CharToPrimitiveFunction implements F {

    public static final CharToPrimitiveFunction INSTANCE = new CharToPrimitiveFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object x0) {
        return Primitive.j(((Character) x0));
    }
}
