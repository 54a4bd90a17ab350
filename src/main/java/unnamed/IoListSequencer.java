/*
 * Captures one IO; when applied, it passes that IO and the uncast argument to List.z and returns
 * the result.
 */
package unnamed;

import fj.F;
import fj.data.IO;
import fj.data.List;

public final class IoListSequencer implements F
{
    public final IO io;

    public IoListSequencer(final IO io) {
        this.io = io;
    }

    public static F of(final IO io) {
        return new IoListSequencer(io);
    }

    @Override
    public Object f(final Object io) {
        return List.z(this.io, io);
    }
}
