/*
 * Answers true for any object and pair of files, ignoring all three arguments.
 */
package unnamed;

import java.io.File;

public final class AlwaysMatchingComparator implements com.google.android.play.core.internal.at {
    @Override
    public final boolean a(Object o, File file, File file2) {
        return true;
    }
}
