package unnamed;

import fj.F;
import fj.data.Java;

import java.util.Stack;

/**
 * A function that converts a stack to a list.
 *
 * @see fj.data.Java
 */
public final class StackToListFn implements F {

	/**
	 * Obtains an instance of the stack-to-list function.
	 *
	 * @return An instance of the stack-to-list function.
	 * @see fj.data.Java
	 */
	public static F getInstance() {
		return instance;
	}

	/**
	 * One shared instance serves every caller, since the function holds no state of its own.
	 */
	public static final StackToListFn instance = new StackToListFn();

	@Override
	public Object f(Object a) {
		// A non-Stack argument fails here with ClassCastException.
		return Java.Collection_List((Stack) a);
	}
}
