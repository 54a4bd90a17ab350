/*
 * Captures an A-to-B function and passes it, with each given Stream, to the static Stream helper,
 * yielding a Stream of B.
 */
package unnamed;

import fj.F;
import fj.data.Stream;

public final class StreamMapFunction<A, B> implements F<Stream<A>, Stream<B>> {

  public final F<A, B> f;

  public StreamMapFunction(F<A, B> f) {
    this.f = f;
  }

  public static <A, B> F<Stream<A>, Stream<B>> create(F<A, B> f) {
    return new StreamMapFunction<A, B>(f);
  }

  @Override
  public Stream<B> f(Stream<A> aStream) {
    return Stream.F(f, aStream);
  }
}
