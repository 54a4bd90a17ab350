/*
 * Fixes an Ord and one P2; f casts its argument to P2 and passes all three to Ord.s, returning the
 * result as is.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.P2;

public final class OrdPairComparator implements F {
    public final Ord ord;
    public final P2 pair;

    public static F ordPairComparator(Ord ord, P2 pair) {
        return new OrdPairComparator(ord, pair);
    }

    public OrdPairComparator(Ord ord, P2 pair) {
        this.ord = ord;
        this.pair = pair;
    }

    @Override // fj.F
    public Object f(Object other) {
        return Ord.s(this.ord, this.pair, (P2) other);
    }
}
