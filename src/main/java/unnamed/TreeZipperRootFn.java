package unnamed;

import fj.F;
import fj.data.TreeZipper;

/**
 * Function that applies {@code TreeZipper.p} to its argument.
 */
public final class TreeZipperRootFn implements F {

    public static final TreeZipperRootFn INSTANCE = new TreeZipperRootFn();

    /**
     * Returns the shared {@link TreeZipperRootFn} instance.
     * @return The single instance of this class
     */
    public static F getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object param) {
        // The argument must be a TreeZipper. Other types throw ClassCastException, and null throws
        // NullPointerException.
        return ((TreeZipper)param).p();
    }
}
