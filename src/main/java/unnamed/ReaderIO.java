/*
 * IO action that defers its work: building it does nothing. Each run calls source.b with the
 * stored iteratee, enumerator function and Reader, returns the result and lets any IOException
 * propagate to the caller.
 */
package unnamed;

import fj.F;
import fj.data.IO;
import fj.data.IOFunctions$d;
import fj.data.Iteratee;

import java.io.IOException;
import java.io.Reader;

public final class ReaderIO implements IO {

    public final IOFunctions$d source;
    public final Iteratee.IterV iterV;
    public final F enumerator;
    public final Reader reader;

    public ReaderIO(
        IOFunctions$d source,
        Iteratee.IterV iterV,
        F enumerator,
        Reader reader
    ) {
        this.source = source;
        this.iterV = iterV;
        this.enumerator = enumerator;
        this.reader = reader;
    }

    public static IO of(
        IOFunctions$d source,
        Iteratee.IterV iterV,
        F enumerator,
        Reader reader
    ) {
        return new ReaderIO(source, iterV, enumerator, reader);
    }

    @Override
    public Object run() throws IOException {
        return source.b(iterV, enumerator, reader);
    }
}
