package unnamed;

import fj.F;
import fj.data.List;
import fj.data.List$Optic$a;


/**
 * A function that applies a list optic helper with a given function to a list.
 *
 * @see List
 */
public final class ListOpticFn implements F {

	/**
	 * Constructs a list optic function.
	 *
	 * @param f the function passed to the list optic helper.
	 */
	public ListOpticFn(F f) {
		this.mapper = f;
	}

	/**
	 * Creates a list optic function.
	 *
	 * @param f the function passed to the list optic helper.
	 * @return a list optic function for the given function.
	 */
	public static F of(F f) {
		return new ListOpticFn(f);
	}

	public final F mapper;

	@Override
	public Object f(Object a) {
		return List$Optic$a.o(mapper, (List) a);
	}
}
