/*
 * Stateless shared F that returns the third element of a V7 through _3().
 */
package unnamed;

import fj.data.vector.V7;

public final class ThirdElementFunction<Third> implements fj.F<V7<Third>, Third> {

    public static final ThirdElementFunction INSTANCE = new ThirdElementFunction();

    @Override
    public Third f(final V7<Third> vector) {
        return vector._3();
    }

    public static <T> fj.F<V7<T>, T> getInstance() {
        return INSTANCE;
    }
}
