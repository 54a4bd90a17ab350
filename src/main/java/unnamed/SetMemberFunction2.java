/*
 * Shared two-argument function that casts its first argument to a Set and returns whether the
 * second argument is a member of it.
 */
package unnamed;

import fj.F2;
import fj.data.Set;

public final class SetMemberFunction2 implements F2<Object, Object, Object> {
  public static final SetMemberFunction2 instance = new SetMemberFunction2();

  public static F2<Object, Object, Object> getInstance() {
    return instance;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object f(Object a, Object e) {
    return ((Set<Object>) a).member(e);
  }
}
