/*
 * A shared, stateless filter that accepts a file exactly when CrashlyticsReportPersistence.s
 * returns true for its directory and name.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashlyticsFileFilter implements FilenameFilter {
    public static final CrashlyticsFileFilter instance = new CrashlyticsFileFilter();

    public static FilenameFilter get() {
        return instance;
    }

    @Override
    public boolean accept(File directory, String fileName) {
        // The filter holds no state of its own, so the single instance can serve every caller.
        return CrashlyticsReportPersistence.s(directory, fileName);
    }
}
