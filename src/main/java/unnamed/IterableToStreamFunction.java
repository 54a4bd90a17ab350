/*
 * Shared stateless function that wraps any Iterable as a Functional Java Stream through
 * Stream.iterableStream; getInstance returns the one instance.
 */
package unnamed;

import fj.F;
import fj.data.Stream;

public final class IterableToStreamFunction implements F<Iterable<?>, Stream<?>> {

  public static final IterableToStreamFunction instance = new IterableToStreamFunction();

  public static F<Iterable<?>, Stream<?>> getInstance() {
    return instance;
  }

  @Override
  public Stream<?> f(Iterable<?> iterable) {
    return Stream.iterableStream(iterable);
  }
}
