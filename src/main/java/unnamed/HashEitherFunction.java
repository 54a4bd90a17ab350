/*
 * Holds two Hash instances; as a function, it passes both of them with an Either argument to
 * Hash.b and returns the result.
 */
package unnamed;

import fj.F;
import fj.Hash;
import fj.data.Either;

public final class HashEitherFunction implements F
{
    public final Hash firstHash;
    public final Hash secondHash;

    public HashEitherFunction(final Hash firstHash, final Hash secondHash) {
        this.firstHash = firstHash;
        this.secondHash = secondHash;
    }

    /**
     * A factory that returns the instance typed as a plain F.
     */
    public static F of(final Hash firstHash, final Hash secondHash) {
        return new HashEitherFunction(firstHash, secondHash);
    }

    @Override
    public Object f(final Object first) {
        return Hash.b(this.firstHash, this.secondHash, (Either)first);
    }
}
