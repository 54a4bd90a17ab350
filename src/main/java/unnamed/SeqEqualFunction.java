package unnamed;

import fj.Equal;
import fj.F;
import fj.data.Seq;


/**
 * Single-argument function delegating to Equal.G with the captured Equal; the argument must be a
 * Seq.
 */
public final class SeqEqualFunction implements F {
  public final Equal equal;
  
  public SeqEqualFunction(Equal equal) {
    this.equal = equal;
  }
  
  public static F create(Equal equal) {
    return new SeqEqualFunction(equal);
  }
  
  @Override
  public Object f(Object seq) {
    return Equal.G(equal, (Seq)seq);
  }
}
