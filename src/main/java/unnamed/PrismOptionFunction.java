/*
 * Wraps one PPrism. Each call passes the incoming value, without casting, to its getOption and
 * returns that result.
 */
package unnamed;

import fj.F;
import fj.data.optic.PPrism;


public final class PrismOptionFunction implements F {
  public final PPrism prism;
  
  public PrismOptionFunction(PPrism prism) {
    this.prism = prism;
  }
  
  public static F create(PPrism prism) {
    return new PrismOptionFunction(prism);
  }
  
  @Override
  public Object f(Object value) {
    return prism.getOption(value);
  }
}
