/*
 * An immutable pair of integer bounds plus a flag telling whether the end belongs to the range.
 */
package unnamed;

/**
 * Two integers defining a range.
 */
public class IntRange2 {
    public final int start;
    public final int end;
    public final boolean includesEnd;

    public IntRange2(final int start, final int end, final boolean includesEnd) {
        this.start = start;
        this.end = end;
        this.includesEnd = includesEnd;
    }

    /**
     * createInclusive sets includesEnd to true and createExclusive sets it to false; neither
     * checks that start is at most end.
     */
    public static IntRange2 createInclusive(final int start, final int end) {
        return new IntRange2(start, end, true);
    }

    public static IntRange2 createExclusive(final int start, final int end) {
        return new IntRange2(start, end, false);
    }
}
