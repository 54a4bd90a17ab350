/*
 * Exposes one existing Iterator as an Iterable. Every iterator() call returns that same iterator,
 * so a second loop continues where the first stopped.
 */
package unnamed;

import fj.data.List;

import java.util.Iterator;

public final class IterableWrapper implements Iterable {
    public final Iterator iterator;

    public IterableWrapper(Iterator it) {
        this.iterator = it;
    }

    public static Iterable create(Iterator it) {
        return new IterableWrapper(it);
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        Iterator it = this.iterator;
        List.i(it);
        return it;
    }
}
