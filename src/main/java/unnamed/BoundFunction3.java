package unnamed;

import fj.F;
import fj.P;

/**
 * Binds three values and applies them, together with the given fourth value, to {@code P.A}.
 */
public final class BoundFunction3 implements F {

    /**
     * The first bound value.
     */
    public final Object first;
    /**
     * The second bound value.
     */
    public final Object second;
    /**
     * The third bound value.
     */
    public final Object third;

    /**
     * Constructs a function bound to three values.
     * @param first The first bound value
     * @param second The second bound value
     * @param third The third bound value
     */
    public BoundFunction3(final Object first, final Object second, final Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static F of(Object first, Object second, Object third) {
        return new BoundFunction3(first, second, third);
    }

    /**
     * Each call passes the three bound values first, in constructor order, with the argument last.
     * The fields are final, so the bound values never change.
     */
    @Override
    public Object f(Object value) {
        return P.A(first, second, third, value);
    }

}
