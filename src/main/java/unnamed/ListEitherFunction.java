/*
 * A function that returns Either.k applied to the captured List and then the call's argument, in
 * that order.
 */
package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.List;

public final class ListEitherFunction implements F {
  public final List list;

  public ListEitherFunction(final List list) {
    this.list = list;
  }

  public static F create(final List list) {
    return new ListEitherFunction(list);
  }

  @Override
  public Object f(Object value) {
    return Either.k(this.list, value);
  }
}
