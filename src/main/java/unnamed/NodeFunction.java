/*
 * Adapts Node.a to a two-argument function. The captured function and the first argument pass
 * through, and the second argument is cast to Node.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.data.fingertrees.Node;

public final class NodeFunction implements F2 {
  public final F function;

  public NodeFunction(final F function) {
    this.function = function;
  }

  public static F2 create(final F function) {
    return new NodeFunction(function);
  }

  @Override
  public Object f(Object value, Object node) {
    return Node.a(this.function, value, (Node)node);
  }
}
