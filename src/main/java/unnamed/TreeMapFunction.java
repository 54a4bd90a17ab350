/*
 * Shared stateless function that hands each Option to the static TreeMap helper and returns its
 * result.
 */
package unnamed;

import fj.F;
import fj.data.Option;
import fj.data.TreeMap;

public final class TreeMapFunction implements F<Option, Object> {

  public static final TreeMapFunction instance = new TreeMapFunction();

  public static F<Option, Object> getInstance() {
    return instance;
  }

  @Override
  public Object f(Option o) {
    return TreeMap.g(o);
  }

}
