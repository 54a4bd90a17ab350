/*
 * Mutable public line, column and offset counters that start at zero whichever constructor is
 * used.
 */
package unnamed;

public class PositionHolder {
    public int line = 0;
    public int column = 0;
    public int offset = 0;

    public PositionHolder(PositionSource input) {

    }

    public PositionHolder(PositionSource input, PositionSourceAccess access) {
        this(input);
    }
}
