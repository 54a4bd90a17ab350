/*
 * Stateless two-argument function that casts both arguments to List and returns the first list's
 * zip with the second.
 */
package unnamed;

import fj.F2;
import fj.data.List;


/**
 * Zips two lists.
 */
public final class ZipFunction implements F2 {
  public final static ZipFunction INSTANCE = new ZipFunction();

  public static F2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object f(Object list1, Object list2) {
    return ((List) list1).zip((List) list2);
  }
}
