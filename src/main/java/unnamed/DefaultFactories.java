/*
 * Holds a static array, filled once at class load, with a PrimaryKeyData entry followed by a
 * SecondaryKeyData entry.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public abstract class DefaultFactories
{
    public static final KeyData[] factories;
    
    static {
        factories = new KeyData[] { new PrimaryKeyData(KeyData.of("")), new SecondaryKeyData(KeyData.of("")) };
    }
}
