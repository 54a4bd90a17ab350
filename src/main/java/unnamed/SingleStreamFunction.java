/*
 * Shared stateless function that turns each element into a Stream holding just that element;
 * getInstance returns the one instance.
 */
package unnamed;

import fj.F;
import fj.data.Stream;

public final class SingleStreamFunction implements F<Object, Stream<Object>> {

  public static final SingleStreamFunction instance = new SingleStreamFunction();

  public static F<Object, Stream<Object>> getInstance() {
    return instance;
  }

  @Override
  public Stream<Object> f(Object element) {
    return Stream.single(element);
  }
}
