/*
 * Holds two int tables that map zzbu enum constants to small case numbers, indexed by each
 * constant's ordinal. The first covers zzbu.zzd.zzb, with LESS_THAN through BETWEEN as 1 to 4; the
 * second covers zzbu.zzf.zza, with REGEXP through IN_LIST as 1 to 6. Any slot left unassigned
 * stays 0.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbu;

public abstract class ZzbuEnumSwitchMaps
{
    /**
     * Sized from values().length so every ordinal has a slot, including constants not listed here.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzd$zzb = new int[zzbu.zzd.zzb.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzf$zza;

    static {
        // Each store is wrapped on its own: if a constant is absent at run time, the
        // NoSuchFieldError is swallowed, its slot keeps 0, and later stores still run.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzd$zzb[zzbu.zzd.zzb.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzd$zzb[zzbu.zzd.zzb.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzd$zzb[zzbu.zzd.zzb.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzd$zzb[zzbu.zzd.zzb.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Allocated inside the static block after the first table is filled, with the same
        // ordinal-sized layout.
        $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzf$zza = new int[zzbu.zzf.zza.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzf$zza[zzbu.zzf.zza.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzf$zza[zzbu.zzf.zza.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzf$zza[zzbu.zzf.zza.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzf$zza[zzbu.zzf.zza.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzf$zza[zzbu.zzf.zza.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbu$zzf$zza[zzbu.zzf.zza.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
