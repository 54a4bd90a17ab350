/*
 * Abstract random-access list of Double values built on BaseList and also typed as zzik and
 * PrimitiveCollection.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzik;

import java.util.RandomAccess;

public abstract class AbstractDoubleList extends BaseList<Double>
    implements zzik<Double>, PrimitiveCollection, RandomAccess {
  public final void addDouble(double d) {
    throw null;
  }
}
