/*
 * Shared function that casts its argument to Zipper and returns its next(); a non-Zipper argument
 * throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.Zipper;

public final class ZipperNextFunction implements F {
    public static final ZipperNextFunction INSTANCE = new ZipperNextFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override // fj.F
    public Object f(Object zipper) {
        return ((Zipper) zipper).next();
    }
}
