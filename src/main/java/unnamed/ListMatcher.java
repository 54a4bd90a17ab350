/*
 * Single-method contract returning whether given ListPattern entries and Boolean flags are
 * accepted.
 */
package unnamed;

import java.util.ArrayList;

public interface ListMatcher {
    boolean accepts(ArrayList<ListPattern> patterns, ArrayList<Boolean> used);
}
