/*
 * Effect that appends every value it receives to the end of one list buffer; of(...) wraps a given
 * buffer in a new instance.
 */
package unnamed;

import fj.data.List;
import fj.function.Effect1;

public final class BufferAppendEffect implements Effect1 {
    public final List.Buffer buffer;

    public BufferAppendEffect(List.Buffer buffer) {
        this.buffer = buffer;
    }

    public static Effect1 of(List.Buffer buffer) {
        return new BufferAppendEffect(buffer);
    }

    @Override // fj.function.Effect1
    public void f(Object t) {
        this.buffer.snoc(t);
    }
}
