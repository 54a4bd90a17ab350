package unnamed;

import fj.F;
import fj.P2;
import fj.data.PriorityQueue;

/**
 * Function that passes the given function and its input pair to {@link PriorityQueue}.
 */
public final class PriorityQueueFunction implements F {

    public final F function;

    public PriorityQueueFunction(F function) {
        this.function = function;
    }

    public static F ofComparator(F comparator) {
        return new PriorityQueueFunction(comparator);
    }

    @Override
    public Object f(final Object input) {
        // The input must be a P2; the stored function is passed first.
        return PriorityQueue.c(function, (P2)input);
    }
}
