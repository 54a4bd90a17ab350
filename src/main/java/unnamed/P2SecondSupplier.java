/*
 * F0 that holds a P2 and returns its _2() each time f runs; no value is cached here.
 */
package unnamed;

import fj.F0;
import fj.P2;

public final class P2SecondSupplier implements F0 {
    public final P2 pair;

    public static F0 p2SecondSupplier(P2 pair) {
        return new P2SecondSupplier(pair);
    }

    public P2SecondSupplier(P2 pair) {
        this.pair = pair;
    }

    @Override // fj.F0
    public Object f() {
        return this.pair._2();
    }
}
