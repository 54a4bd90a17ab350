/*
 * Effect that keeps one BitSet and, when applied to a P2, passes that BitSet and the pair to
 * Java.v0.
 */
package unnamed;

import fj.P2;
import fj.data.Java;
import fj.function.Effect1;

import java.util.BitSet;

public final class BitSetEffect implements Effect1 {
  public final BitSet bits;

  public BitSetEffect(BitSet bits) {
    this.bits = bits;
  }

  public static Effect1 of(BitSet bits) {
    return new BitSetEffect(bits);
  }

  @Override
  public void f(Object p1) {
    Java.v0(bits, (P2) p1);
  }
}
