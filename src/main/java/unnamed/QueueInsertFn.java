package unnamed;

import fj.F;
import fj.Ord;
import fj.P2;
import fj.data.PriorityQueue;

/**
 * Binds an order and a value to {@code PriorityQueue.f}, taking the pair as the
 * remaining argument so that it can be used as an F.
 */
public final class QueueInsertFn implements F {
    /**
     * The bound order
     */
    public final Ord ord;
    /**
     * The bound value
     */
    public final Object value;

    /**
     * Captures the values to bind.
     * @param o The bound order
     * @param val The bound value
     */
    public QueueInsertFn(final Ord o, final Object val) {
        ord = o;
        value = val;
    }

    public static F of(Ord o, Object value) {
        return new QueueInsertFn(o, value);
    }

    /**
     * The argument must be a P2, else the cast throws ClassCastException. The bound order and
     * value come before it, as fixed at construction.
     */
    @Override public Object f(final Object p) {
        return PriorityQueue.f(ord, value, (P2) p);
    }
}
