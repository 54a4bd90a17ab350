/*
 * Function that holds a key Hash and a value Hash and passes both, with each TreeMap it is applied
 * to, into Hash.q; forHashes builds the same object as the constructor.
 */
package unnamed;

import fj.F;
import fj.Hash;
import fj.data.TreeMap;

public final class HashTreeMapFunction
       implements F
{

         public HashTreeMapFunction(Hash hash, Hash hash1)
         {
         keyHash          = hash;
         valueHash        = hash1;
  }

  @Override
  public final Object f(Object obj)
  {
      // An argument that is not a TreeMap fails the cast with ClassCastException.
      return Hash.q(keyHash, valueHash, (TreeMap)obj);
  }

  public static F forHashes(Hash hash, Hash hash1)
  {
      return new HashTreeMapFunction(hash, hash1);
  }

  public final Hash keyHash;
  public final Hash valueHash;
}
