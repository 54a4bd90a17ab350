/*
 * iterator() passes the stored iterator to List.m, then returns it.
 */
package unnamed;

import fj.data.List;

import java.util.Iterator;

// Wraps a raw iterator in an iterable.
public final class IteratorIterable implements Iterable {

	public final Iterator iterator;

	public IteratorIterable(Iterator iterator) {
		this.iterator = iterator;
	}

	public static Iterable of(Iterator iterator) {
		return new IteratorIterable(iterator);
	}

	@Override
	public Iterator iterator() {
		Iterator iterator = this.iterator;
		List.m(iterator);
		// Each call returns the same instance, so a second loop continues where the first stopped.
		return iterator;
	}
}
