package unnamed;

import java.io.File;
import java.io.IOException;

/** Interface for installing splits from files. */
public interface SplitFileInstaller {
  /**
   * May throw IOException; the merge flag is passed to the implementation unchanged.
   */
  void install(com.google.android.play.core.splitcompat.k assetPack, File packsDir, boolean merge)
      throws IOException;
}
