/*
 * Per-thread flag whose value starts as Boolean.FALSE on each thread's first get.
 */
package unnamed;

public final class BooleanThreadLocal
    extends ThreadLocal {
  @Override
  public final Object initialValue() {
    return Boolean.FALSE;
  }
}
