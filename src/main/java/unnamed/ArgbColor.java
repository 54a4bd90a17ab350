/*
 * Holds a start index, an end index and an inclusive flag, all final; inclusiveRange() sets the
 * flag to true and exclusiveRange() sets it to false, passing both indexes through unchanged.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class ArgbColor {
    public final int startIndex;
    public final int endIndex;
    public final boolean inclusive;

    public ArgbColor(int startIndex, int endIndex, boolean inclusive) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.inclusive = inclusive;
    }

    public static ArgbColor inclusiveRange(int startIndex, int endIndex) {
        return new ArgbColor(startIndex, endIndex, true);
    }

    public static ArgbColor exclusiveRange(int startIndex, int endIndex) {
        return new ArgbColor(startIndex, endIndex, false);
    }
}
