/*
 * Abstract holder exposing a File and a String name through two getters.
 */
package unnamed;

import java.io.File;

public abstract class FileAndName {
    public abstract File getFile();

    public abstract String getName();
}
