/*
 * Holds two Equal instances and one Writer, all fixed at construction. Each call casts its
 * argument to Writer and passes both Equals, the stored Writer and the new Writer, in that order,
 * to Equal.t.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.data.Writer;


public final class EqualWriterFunction implements F {
  public final Equal firstEqual;
  public final Equal secondEqual;
  public final Writer writer;
  
  public EqualWriterFunction(Equal firstEqual, Equal secondEqual, Writer w1) {
    this.firstEqual = firstEqual;
    this.secondEqual = secondEqual;
    this.writer = w1;
  }
  
  public static F create(Equal firstEqual, Equal secondEqual, Writer w1) {
    return new EqualWriterFunction(firstEqual, secondEqual, w1);
  }
  
  @Override
  public Object f(Object w2) {
    return Equal.t(firstEqual, secondEqual, writer, (Writer)w2);
  }
}
