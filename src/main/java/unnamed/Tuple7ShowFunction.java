/*
 * Captures seven Show instances, one per element type of a seven-element product, and on each call
 * passes all seven plus the product to the static Show helper, returning its result. The Show
 * order must match the product's element order, since each Show is typed to its position A through
 * G.
 */
package unnamed;

import fj.P7;
import fj.Show;

public final class Tuple7ShowFunction<A, B, C, D, E, F, G> implements fj.F<P7<A, B, C, D, E, F, G>, Object> {

  public final Show<A> first;
  public final Show<B> second;
  public final Show<C> third;
  public final Show<D> fourth;
  public final Show<E> fifth;
  public final Show<F> sixth;
  public final Show<G> seventh;

  public Tuple7ShowFunction(
      Show<A> first,
      Show<B> second,
      Show<C> third,
      Show<D> fourth,
      Show<E> fifth,
      Show<F> sixth,
      Show<G> seventh) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
  }

  /**
   * Creates a new instance on each call; the diamond infers all seven type parameters from the
   * arguments.
   */
  public static <A, B, C, D, E, F, G> fj.F<P7<A, B, C, D, E, F, G>, Object> create(
      Show<A> first,
      Show<B> second,
      Show<C> third,
      Show<D> fourth,
      Show<E> fifth,
      Show<F> sixth,
      Show<G> seventh){
    return new Tuple7ShowFunction<>(first,second,third,fourth,fifth,sixth,seventh);
  }

  @Override
  public Object f(P7<A, B, C, D, E, F, G> a) {
    return Show.A(first, second, third,fourth,fifth, sixth, seventh, a);
  }
}
