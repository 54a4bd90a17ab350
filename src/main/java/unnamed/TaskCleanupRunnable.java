/*
 * Its a method makes three static calls on the owner's service in a fixed order, the middle one
 * passing null.
 */
package unnamed;

import com.google.android.play.core.internal.ab;
import com.google.android.play.core.internal.ak;

public final class TaskCleanupRunnable extends ab {
  public final ServiceHolder owner;

  public TaskCleanupRunnable(ServiceHolder serviceHolder) {
    this.owner = serviceHolder;
  }

  @Override
  public final void a() {
    ak.m(owner.service);
    ak.b(owner.service, null);
    ak.o(owner.service);
  }
}
