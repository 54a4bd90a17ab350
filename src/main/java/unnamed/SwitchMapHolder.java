/*
 * Lookup tables that map each zzil or CollectionKind constant's ordinal to a 1-based case number
 * for use in switch statements.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzil;

// Maps enum constants to switch case indices; constants missing at runtime are skipped.
public abstract class SwitchMapHolder {
    /**
     * Sized from values() when the class loads. Any slot left at 0 belongs to a constant with no
     * listed case, which a switch then treats as its default.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzil = new int[zzil.values().length];
    public static final int[] $SwitchMap$unnamed$CollectionKind;

    static {
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzil[zzil.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzil[zzil.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzil[zzil.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Created in the static block before its slots are filled, because each assignment below
        // needs the array to exist.
        $SwitchMap$unnamed$CollectionKind = new int[CollectionKind.values().length];
        try {
            $SwitchMap$unnamed$CollectionKind[CollectionKind.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CollectionKind[CollectionKind.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CollectionKind[CollectionKind.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
