/*
 * Deferred fj supplier holding a PriorityQueue; each call to f returns PriorityQueue.h applied to
 * that queue, evaluated again on every call.
 */
package unnamed;

import fj.F0;
import fj.data.PriorityQueue;

public final class PriorityQueueSupplier implements F0 {

    public final PriorityQueue queue;

    public PriorityQueueSupplier(final PriorityQueue queue) {
        super();
        this.queue = queue;
    }

    public static F0 create(final PriorityQueue queue) {
        return new PriorityQueueSupplier(queue);
    }

    @Override
    public final Object f() {
        return PriorityQueue.h(queue);
    }
}
