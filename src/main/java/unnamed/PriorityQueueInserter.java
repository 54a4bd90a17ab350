/*
 * Shared stateless F2 that casts its first argument to P2 and its second to PriorityQueue, and
 * returns PriorityQueue.j applied to them in that order.
 */
package unnamed;

import fj.F2;
import fj.P2;
import fj.data.PriorityQueue;

public final class PriorityQueueInserter implements F2 {
    public static final PriorityQueueInserter INSTANCE;

    static {
        INSTANCE = new PriorityQueueInserter();
    }

    public static F2 getInstance() {
        return PriorityQueueInserter.INSTANCE;
    }

    @Override
    public final Object f(final Object o, final Object o2) {
        return PriorityQueue.j((P2)o, (PriorityQueue)o2);
    }
}
