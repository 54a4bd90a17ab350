/*
 * Function holding one mapper F. When applied to a Zipper, it returns Zipper.a called with the
 * mapper and that zipper.
 */
package unnamed;

import fj.F;
import fj.data.Zipper;

public final class ZipperMapFunction implements F {

    public final F mapper;

    public static F of(F mapper) {
        return new ZipperMapFunction(mapper);
    }

    public ZipperMapFunction(F mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object f(Object x0) {
        return Zipper.a(mapper, ((Zipper) x0));
    }
}
