/*
 * Holds a head value; each f call passes it, with the argument cast to List, to List.u.
 */
package unnamed;

import fj.F;
import fj.data.List;

public final class ListPrependFunction implements F {
	public final Object head;

	public static F of(Object head) {
		return new ListPrependFunction(head);
	}

	public ListPrependFunction(Object head) {
		this.head = head;
	}

	@Override
	public Object f(Object tail) {
		return List.u(head, (List) tail);
	}
}
