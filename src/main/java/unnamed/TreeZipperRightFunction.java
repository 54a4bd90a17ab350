/*
 * Singleton function that casts its argument to TreeZipper and returns what its right method
 * gives.
 */
package unnamed;

import fj.F;
import fj.data.TreeZipper;

public final class TreeZipperRightFunction implements F {

    public static final TreeZipperRightFunction INSTANCE = new TreeZipperRightFunction();

    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object x0) {
        return ((TreeZipper) x0).right();
    }
}
