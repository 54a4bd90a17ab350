/*
 * Effect1 that holds an F and a List.Buffer and passes both, followed by each received value, to
 * NonEmptyList.a.
 */
package unnamed;

import fj.F;
import fj.data.List;
import fj.data.NonEmptyList;
import fj.function.Effect1;

public final class BufferAppendEffect2 implements Effect1 {
    public final F f;
    public final List.Buffer buffer;
    
    public BufferAppendEffect2(final F f, final List.Buffer buffer) {
        this.f = f;
        this.buffer = buffer;
    }

    @Override
    public void f(final Object value) {
        NonEmptyList.a(f, buffer, value);
    }

    public static Effect1 bind(final F function, final List.Buffer buffer) {
        return new BufferAppendEffect2(function, buffer);
    }
}
