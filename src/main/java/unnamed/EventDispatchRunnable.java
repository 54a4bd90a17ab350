/*
 * Defers one event delivery: it holds a map entry and an event, and when run passes both to
 * EventDispatcher.dispatch.
 */
package unnamed;

import com.google.firebase.events.Event;

import java.util.Map;

public final class EventDispatchRunnable implements Runnable{

  public final Map.Entry entry;
  public final Event event;

  public EventDispatchRunnable(Map.Entry entry,
      Event event) {
    this.entry = entry;
    this.event = event;
  }

  /**
   * Returns a new runnable per call, typed as Runnable.
   */
  public static Runnable create(Map.Entry entry,
      Event event){
    return new EventDispatchRunnable(entry, event);
  }

  @Override
  public void run() {
    EventDispatcher.dispatch(entry, event);
  }
}
