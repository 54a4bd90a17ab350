/*
 * A function object that holds five values and, when applied, hands them to P.r in field order
 * with its argument added as the sixth.
 */
package unnamed;

import fj.F;
import fj.P;

/**
 * A function that passes the five fixed values held here, followed by its argument, to P.r.
 *
 */
public final class AppendToP6Function implements F<Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public AppendToP6Function(final Object first, final Object second, final Object third, final Object fourth, final Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Static factory that builds the same function as the constructor but returns it typed as a
     * raw F.
     */
    public static F of(final Object first, final Object second, final Object third, final Object fourth, final Object fifth) {
        return new AppendToP6Function(first, second, third, fourth, fifth);
    }

    @Override
    public Object f(final Object value) {
        // The argument is always passed last, after the five held values.
        return P.r(first, second, third, fourth, fifth, value);
    }
}
