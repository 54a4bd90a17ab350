/*
 * Two-argument function that closes over a priority queue, a combining F2 and a seed P2, then
 * forwards these along with its own P2 and FingerTree arguments to queue.n. The arguments are
 * cast, so other types throw ClassCastException.
 */
package unnamed;

import fj.F2;
import fj.P2;
import fj.data.PriorityQueue;
import fj.data.fingertrees.FingerTree;

public final class PriorityQueueFoldFunction implements F2
{
    public final PriorityQueue queue;
    public final F2 combiner;
    public final P2 seed;
    
    public PriorityQueueFoldFunction(final PriorityQueue queue, final F2 combiner, final P2 seed) {
        super();
        this.queue = queue;
        this.combiner = combiner;
        this.seed = seed;
    }
    
    public static F2 create(final PriorityQueue queue, final F2 combiner, final P2 seed) {
        return new PriorityQueueFoldFunction(queue, combiner, seed);
    }
    
    @Override
    public Object f(final Object p2, final Object ft) {
        return this.queue.n(this.combiner, this.seed, (P2)p2, (FingerTree)ft);
    }
}
