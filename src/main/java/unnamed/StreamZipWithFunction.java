/*
 * Shared three-argument function that combines two streams element by element with the function
 * given third, through Stream.zipWith.
 */
package unnamed;

import fj.F;
import fj.F3;
import fj.data.Stream;

public final class StreamZipWithFunction implements F3 {
    public static final StreamZipWithFunction INSTANCE = new StreamZipWithFunction();

    public static F3 getInstance() {
        return INSTANCE;
    }

    @Override // fj.F3
    public Object f(Object streamA, Object streamB, Object abF) {
        return ((Stream) streamA).zipWith((Stream) streamB, (F) abF);
    }
}
