/*
 * Stateless function that casts its argument to Collection and returns the result of Java.r on it.
 */
package unnamed;

import fj.F;
import fj.data.Java;

import java.util.Collection;

public final class CollectionToListFunction implements F {
  public final static CollectionToListFunction INSTANCE = new CollectionToListFunction();

  /**
   * Returns the shared INSTANCE rather than creating a new object.
   */
  public static F getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object p1) {
    return Java.r((Collection) p1);
  }
}
