/*
 * Orders Scope objects by the natural String order of their scope URIs, which is case-sensitive
 * and lexicographic.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeUriComparator implements Comparator {
	public ScopeUriComparator() {
	}

	@Override
	public final int compare(Object o1, Object o2) {
		return ((Scope) o1).getScopeUri()
				.compareTo(((Scope) o2).getScopeUri());
	}
}
