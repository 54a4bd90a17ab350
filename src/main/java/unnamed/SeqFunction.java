/*
 * An F holding an int; each call casts its argument to Integer and returns Seq.i of the held int
 * and that value.
 */
package unnamed;

import fj.F;
import fj.data.Seq;

public final class SeqFunction implements F
{
    public final int index;

    public SeqFunction(final int index)
    {
        this.index = index;
    }

    public static F of(final int index)
    {
        return new SeqFunction(index);
    }

    @Override
    public Object f(final Object input)
    {
        return Seq.i(index, (Integer) input);
    }
}
