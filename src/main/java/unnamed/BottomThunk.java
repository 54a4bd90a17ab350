/*
 * F0 that stores a message and, on each call to f, passes that message to Bottom.b.
 */
package unnamed;

import fj.Bottom;
import fj.F0;

public final class BottomThunk implements F0 {

    public final String message;

    public BottomThunk(String message) {
        this.message = message;
    }

    public static F0 of(String message) {
        return new BottomThunk(message);
    }

    @Override
    public Object f() {
        Bottom.b(message);
        throw null;
    }
}
