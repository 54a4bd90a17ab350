/*
 * Chooses a module version by asking versions.zza first and falling back to the local version only
 * when zza gives 0.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionPolicy implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.zzb zza(Context context, String moduleId, DynamiteModule.VersionPolicy.zza versions)
            throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.zzb selection = new DynamiteModule.VersionPolicy.zzb();
        selection.zzis = versions.zza(context, moduleId, true);
        if (selection.zzis != 0) {
            // When zza returns nonzero, zzit becomes 1 and zzir is never set here.
            selection.zzit = 1;
        } else {
            selection.zzir = versions.getLocalVersion(context, moduleId);
            // If both sources give 0, zzit keeps whatever value zzb's constructor left.
            if (selection.zzir != 0) {
                selection.zzit = -1;
            }
        }

        return selection;
    }
}
