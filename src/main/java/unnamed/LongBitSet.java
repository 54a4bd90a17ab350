/*
 * Growable bit sequence stored as a chain of 64-bit words. Each node holds positions 0 to 63 in
 * bits and passes higher positions to next with 64 subtracted. Besides set, clear and test, insert
 * and removeAt shift every later bit by one across word boundaries, and countBits counts the set
 * bits below an index.
 */
package unnamed;

public class LongBitSet {
  public long bits = 0L;
  
  public LongBitSet next;
  
  public void clearBit(int index) {
    if (index >= 64) {
      LongBitSet next = this.next;
      if (next != null)
        next.clearBit(index - 64); 
      return;
    } 
    this.bits &= (1L << index ^ 0xFFFFFFFFFFFFFFFFL);
  }
  
  public int countBits(int index) {
    // Counts set bits strictly below index. Example: bits 0b1011 and index 2 mask with 0b11 and
    // return 2. With no next node, any index of 64 or more counts the whole word.
    if (this.next == null)
      return (index >= 64) ? Long.bitCount(this.bits) : Long.bitCount(this.bits & (1L << index) - 1L); 
    if (index < 64)
      return Long.bitCount(this.bits & (1L << index) - 1L); 
    return this.next.countBits(index - 64) + Long.bitCount(this.bits);
  }
  
  public final void ensureNext() {
    if (this.next == null)
      this.next = new LongBitSet(); 
  }
  
  public boolean get(int index) {
    if (index >= 64) {
      // Reading past the end allocates the missing node, so get can lengthen the chain.
      ensureNext();
      return this.next.get(index - 64);
    } 
    return ((this.bits & 1L << index) != 0L);
  }
  
  public void insert(int index, boolean value) {
    if (index >= 64) {
      ensureNext();
      this.next.insert(index - 64, value);
    } else {
      boolean overflow;
      long bits = this.bits;
      // Bit 63 is about to be shifted out, so it is saved and becomes bit 0 of the next node.
      if ((bits & Long.MIN_VALUE) != 0L) {
        overflow = true;
      } else {
        overflow = false;
      } 
      long m = (1L << index) - 1L;
      // Bits at and above index move up one place and lower bits stay, leaving position index 0.
      // Example: 0b1011 with insert(1, false) becomes 0b10101.
      this.bits = (bits & (m ^ 0xFFFFFFFFFFFFFFFFL)) << 1L | bits & m;
      if (value) {
        setBit(index);
      } else {
        clearBit(index);
      } 
      // An existing next node always takes an insert at 0, even when the carried bit is false, so
      // every higher position moves up by one.
      if (overflow || this.next != null) {
        ensureNext();
        this.next.insert(0, overflow);
      } 
    } 
  }
  
  public boolean removeAt(int index) {
    if (index >= 64) {
      ensureNext();
      return this.next.removeAt(index - 64);
    } 
    long m = 1L << index;
    boolean value = ((this.bits & m) != 0L);
    this.bits &= m ^ 0xFFFFFFFFFFFFFFFFL;
    long m2 = m - 1L;
    // With the removed bit cleared, the upper part rotates right by one and bit 63 comes back 0.
    // Bit 63 is then refilled from the next node's bit 0, which removeAt(0) drops there.
    this.bits = this.bits & m2 | Long.rotateRight((this.bits & (m2 ^ 0xFFFFFFFFFFFFFFFFL)), 1);
    LongBitSet next = this.next;
    if (next != null) {
      if (next.get(0))
        setBit(63); 
      this.next.removeAt(0);
    } 
    return value;
  }
  
  public void clear() {
    this.bits = 0L;
    LongBitSet next = this.next;
    if (next != null)
      next.clear(); 
  }
  
  public void setBit(int index) {
    if (index >= 64) {
      ensureNext();
      this.next.setBit(index - 64);
    } else {
      this.bits |= 1L << index;
    } 
  }
  
  @Override
  public String toString() {
    // Higher nodes print first, joined by xx; toBinaryString drops leading zeros, so word lengths
    // vary.
    return (this.next == null) ? Long.toBinaryString(this.bits) : (this.next.toString() + "xx" + Long.toBinaryString(this.bits));
  }
}
