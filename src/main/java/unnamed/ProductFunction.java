/*
 * F that holds five fixed values. Each call passes them in order, with the argument added as the
 * sixth, to P.y and returns the result. The fields are final, so every call uses the same five
 * values.
 */
package unnamed;

import fj.F;
import fj.P;

public final class ProductFunction implements F {
    public final Object _1;
    public final Object _2;
    public final Object _3;
    public final Object _4;
    public final Object _5;

    public static F create(final Object o, final Object o2, final Object o3, final Object o4, final Object o5) {
        return new ProductFunction(o, o2, o3, o4, o5);
    }

    public ProductFunction(final Object first, final Object second, final Object third, final Object fourth, final Object fifth) {
        this._1 = first;
        this._2 = second;
        this._3 = third;
        this._4 = fourth;
        this._5 = fifth;
    }

    @Override
    public final Object f(final Object o) {
        return P.y(this._1, this._2, this._3, this._4, this._5, o);
    }
}
