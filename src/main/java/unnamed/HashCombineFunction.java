/*
 * Stores three Hash instances at construction. Each call casts its argument to P3 and passes the
 * three, in field order, then that P3 to Hash.f, returning its result.
 */
package unnamed;

import fj.F;
import fj.Hash;
import fj.P3;


public final class HashCombineFunction implements F {
  public final Hash first;
  
  public final Hash second;
  
  public final Hash third;
  
  public HashCombineFunction(Hash first, Hash second, Hash third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
  public static F create(Hash first, Hash second, Hash third) {
    return new HashCombineFunction(first, second, third);
  }
  
  @Override
  public Object f(Object a) {
    return Hash.f(this.first, this.second, this.third, (P3)a);
  }
}
