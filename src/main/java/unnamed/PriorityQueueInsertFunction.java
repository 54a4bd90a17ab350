/*
 * Singleton two-argument function that casts its arguments to a P2 and a PriorityQueue and returns
 * what PriorityQueue.k gives for them.
 */
package unnamed;

import fj.F2;
import fj.P2;
import fj.data.PriorityQueue;


public final class PriorityQueueInsertFunction implements F2 {
    public static final PriorityQueueInsertFunction INSTANCE = new PriorityQueueInsertFunction();

    public static F2 getInstance() {
        return INSTANCE;
    }

    @Override // fj.F2
    public Object f(Object entry, Object queue) {
        // A wrongly typed argument fails with ClassCastException.
        return PriorityQueue.k((P2) entry, (PriorityQueue) queue);
    }
}
