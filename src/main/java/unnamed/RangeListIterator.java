package unnamed;

import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.internal.measurement.zzfy;

import java.util.NoSuchElementException;

/**
 * A list iterator over the positions {@code [0, size)}, starting at a given position.
 *
 * @param <E> the type of elements being iterated over.
 */
public abstract class RangeListIterator<E> extends zzfy<E>
{
	/** Returns the element with the specified index from this range. */
	public abstract E elementAt(int index);

	/** The number of elements in the range. */
	public final int size;

	/** The index of the next element. */
	public int index;

	/**
	 * Creates RangeListIterator to iterate {@code [0, size)} starting at {@code index}.
	 *
	 * @param size  number of elements
	 * @param index starting position
	 */
	public RangeListIterator(int size, int index) {
		zzdq.zzb(index, size);
		this.size = size;
		this.index = index;
	}

	@Override
	public final boolean hasNext() {
		return this.index < this.size;
	}

	@Override
	public final boolean hasPrevious() {
		return this.index > 0;
	}

	@Override
	public final E next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return elementAt(this.index++);
	}

	@Override
	public final int nextIndex() {
		return this.index;
	}

	@Override
	public final E previous() {
		if (!hasPrevious()) {
			throw new NoSuchElementException();
		}
		return elementAt(--this.index);
	}

	@Override
	public final int previousIndex() {
		return this.index - 1;
	}
}
