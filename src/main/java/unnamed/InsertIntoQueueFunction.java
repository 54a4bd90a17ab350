package unnamed;

import fj.F2;
import fj.P2;
import fj.data.PriorityQueue;

public final class InsertIntoQueueFunction implements F2<P2, PriorityQueue, PriorityQueue> {

    public final static InsertIntoQueueFunction INSTANCE = new InsertIntoQueueFunction();

    public static F2<P2, PriorityQueue, PriorityQueue> getInstance() {
      return INSTANCE;
    }

    @Override
    public PriorityQueue f(
        final P2 entry,
        final PriorityQueue queue
    ) {
      // The queue returned by PriorityQueue.a holds the entry and is returned.
      return PriorityQueue.a(entry, queue);
    }
}
