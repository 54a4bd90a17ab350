/*
 * Passes any value given to f to Either.right through the shared INSTANCE and returns the result.
 */
package unnamed;

import fj.F;
import fj.data.Either;

public final class EitherRightFactory implements F {
    public static final EitherRightFactory INSTANCE = new EitherRightFactory();

    public static F eitherRightFactory() {
        return INSTANCE;
    }

    public EitherRightFactory() {
    }

    @Override // fj.F
    public Object f(Object value) {
        return Either.right(value);
    }
}
