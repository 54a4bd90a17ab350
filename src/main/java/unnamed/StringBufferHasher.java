/*
 * Stateless shared F that turns a StringBuffer into the Integer returned by Hash.n.
 */
package unnamed;

import fj.F;
import fj.Hash;

public final class StringBufferHasher implements F<StringBuffer, Integer> {

    public static final StringBufferHasher INSTANCE = new StringBufferHasher();

    @Override
    public Integer f(final StringBuffer sb) {
        return Hash.n(sb);
    }

    public static F<StringBuffer, Integer> getInstance() {
        return INSTANCE;
    }
}
