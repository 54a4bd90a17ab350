/*
 * Captures six Hash instances and, as an F, casts its argument to P6 and passes the six hashes in
 * field order, followed by that value, to Hash.i, returning the result. The create factory only
 * forwards to the constructor and returns the object typed as F, so callers can keep it wherever
 * an F is expected.
 */
package unnamed;

import fj.F;
import fj.Hash;
import fj.P6;

public final class HashTupleFunction implements F {
    public final Hash firstHash;
    public final Hash secondHash;
    public final Hash thirdHash;
    public final Hash fourthHash;
    public final Hash fifthHash;
    public final Hash sixthHash;

    public HashTupleFunction(
            Hash firstHash,
            Hash secondHash,
            Hash thirdHash,
            Hash fourthHash,
            Hash fifthHash,
            Hash sixthHash) {
        this.firstHash = firstHash;
        this.secondHash = secondHash;
        this.thirdHash = thirdHash;
        this.fourthHash = fourthHash;
        this.fifthHash = fifthHash;
        this.sixthHash = sixthHash;
    }

    public static F create(Hash firstHash, Hash secondHash, Hash thirdHash, Hash fourthHash, Hash fifthHash, Hash sixthHash) {
        return new HashTupleFunction(firstHash, secondHash, thirdHash, fourthHash, fifthHash, sixthHash);
    }

    @Override
    public Object f(Object arg) {
        // The hashes go to Hash.i in first-to-sixth order, then the argument; a non-P6 argument
        // throws ClassCastException at the cast.
        return Hash.i(firstHash, secondHash, thirdHash, fourthHash, fifthHash, sixthHash, (P6) arg);
    }
}
