/*
 * Applies an override Configuration to a ContextThemeWrapper. The annotation limits callers to API
 * 17 and up.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import androidx.annotation.RequiresApi;

@RequiresApi(17)
public abstract class ContextConfigurationHelper {
    public static void applyConfiguration(ContextThemeWrapper wrapper, Configuration configuration) {
        wrapper.applyOverrideConfiguration(configuration);
    }
}
