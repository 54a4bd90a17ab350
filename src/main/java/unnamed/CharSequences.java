/*
 * Null-safe emptiness check: null and zero-length sequences both count as empty.
 */
package unnamed;

public abstract class CharSequences {
    public CharSequences() {
    }

    public static boolean isNullOrEmpty(CharSequence seq) {
        return seq == null || seq.length() == 0;
    }
}
