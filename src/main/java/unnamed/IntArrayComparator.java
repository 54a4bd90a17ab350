/*
 * Orders int arrays by first element, so each needs at least one; the constructor's owner is
 * ignored.
 */
package unnamed;

import java.util.Comparator;

public class IntArrayComparator implements Comparator<int[]> {
    public IntArrayComparator(ComparatorOwner owner) {}

    @Override
    public int compare(int[] left, int[] right) {
        return left[0] - right[0];
    }
}
