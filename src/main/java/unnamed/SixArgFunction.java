/*
 * Binds an F and five values at construction; each call hands the F, the five stored values in
 * first-to-fifth order and then the call's argument to Function.l0, returning its result.
 */
package unnamed;

import fj.F;
import fj.Function;

public final class SixArgFunction implements F {
    public final F f;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public SixArgFunction(F f, Object first, Object second, Object third, Object fourth, Object fifth) {
        this.f = f;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public static F create(F f, Object first, Object second, Object third, Object fourth, Object fifth) {
        return new SixArgFunction(f, first, second, third, fourth, fifth);
    }

    @Override
    public Object f(Object arg) {
        // The call's argument always comes last, after the fifth stored value; the stored values
        // keep their construction order.
        return Function.l0(f, first, second, third, fourth, fifth, arg);
    }
}
