/*
 * A shared predicate that unboxes a character and reports whether Character.isTitleCase holds for
 * it.
 */
package unnamed;

import fj.F;

public final class IsTitleCaseFunction implements F<Character, Boolean> {
	public static final IsTitleCaseFunction INSTANCE = new IsTitleCaseFunction();
	
	public static F<Character, Boolean> getInstance() {
		return INSTANCE;
	}
	
	@Override
	public Boolean f(Character c) {
		// A null argument throws NullPointerException on unboxing.
		return Character.isTitleCase(c);
	}
}
