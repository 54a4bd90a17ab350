/*
 * Posts events through the bus: post queues a pending entry and submits this runnable to
 * eventBus.c(), and each run takes one queued entry and hands it to eventBus.e.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class ExecutorEventPoster implements Runnable
{
    public final EventBus eventBus;
    public final PendingEventQueue queue;

    public ExecutorEventPoster(final EventBus eventBus) {
        super();
        this.eventBus = eventBus;
        this.queue = new PendingEventQueue();
    }

    public void post(final SubscriberEntry subscriber, final Object event) {
        final PendingEvent pendingEvent = PendingEvent.obtain(subscriber, event);
        queue.enqueue(pendingEvent);
        // One submit per enqueue keeps runs and entries paired one to one.
        this.eventBus.c().execute(this);
    }

    @Override
    public void run() {
        final PendingEvent pendingEvent = this.queue.poll();
        if (pendingEvent != null) {
            eventBus.e(pendingEvent);
        } else {
            // Reached only when run executes more times than post has queued entries.
            throw new IllegalStateException("No pending post available");
        }
    }
}
