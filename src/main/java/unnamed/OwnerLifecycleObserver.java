package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observer notified of each lifecycle state change of a {@link LifecycleOwner}.
 */
public interface OwnerLifecycleObserver extends LifecycleObserver {
  /**
   * Methods are called with the owner whose lifecycle moved, in create, start, resume, pause,
   * stop, destroy order.
   */
  void onCreate(LifecycleOwner lifecycleOwner);
  void onStart(LifecycleOwner lifecycleOwner);
  void onResume(LifecycleOwner lifecycleOwner);
  void onPause(LifecycleOwner lifecycleOwner);
  void onStop(LifecycleOwner lifecycleOwner);
  void onDestroy(LifecycleOwner lifecycleOwner);
}
