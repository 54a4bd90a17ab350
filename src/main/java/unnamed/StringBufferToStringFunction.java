/*
 * A shared, stateless function that returns the current contents of a StringBuffer as a String.
 */
package unnamed;

import fj.F;

/**
 * Converts a StringBuffer to a String.
 *
 */
public final class StringBufferToStringFunction implements F<StringBuffer, String> {
	public static final StringBufferToStringFunction INSTANCE = new StringBufferToStringFunction();

	public static F<StringBuffer, String> getInstance() {
		return INSTANCE;
	}

	@Override
	public String f(final StringBuffer sb) {
		// A null buffer throws NullPointerException here.
		return sb.toString();
	}
}
