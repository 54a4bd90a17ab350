/*
 * Pairs a PPrism with an F. Each call returns prism.p invoked with the stored function first and
 * the incoming value second.
 */
package unnamed;

import fj.F;
import fj.data.optic.PPrism;


public final class PrismMatchFunction implements F {
  public final PPrism prism;
  public final F function;
  
  public PrismMatchFunction(PPrism prism, F function) {
    this.prism = prism;
    this.function = function;
  }
  
  public static F create(PPrism prism, F function) {
    return new PrismMatchFunction(prism, function);
  }
  
  @Override
  public Object f(Object value) {
    return prism.p(function, value);
  }
}
