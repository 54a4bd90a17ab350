package unnamed;

import fj.F3;
import fj.data.Stream;
import fj.data.Zipper;

/**
 * A function that constructs zippers with the Zipper.zipper method so it can
 * be used as an F3.
 */
public final class ZipperFactoryFn implements F3 {
    public static final ZipperFactoryFn INSTANCE = new ZipperFactoryFn();


    public static F3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object f(Object a, Object b, Object c) {
        // The first and third arguments must be Streams, and the middle one is passed uncast. The
        // Stream casts are unchecked.
        return Zipper.zipper((Stream<Object>)a, b, (Stream<Object>)c);
    }
}
