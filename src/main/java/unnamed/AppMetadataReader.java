package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AppMetadataReader {

  public final Context context;

  public AppMetadataReader(Context context) {
    this.context = context;
  }

  /**
   * Attempts to get the local testing directory from the app's meta-data.
   *
   * @param context App context.
   * @return The local testing directory, or null if it is not set.
   */
  public static String getLocalTestingDir(Context context) {
    // The app's own package is queried, so a missing package is not expected here, but it still
    // maps to null.
    try {
      ApplicationInfo app =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle bundle = app.metaData;
      // An app declaring no meta-data has a null bundle, not an empty one.
      if (bundle == null) {
        return null;
      }
      // Returns null when the key is absent as well.
      return bundle.getString("local_testing_dir");
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  public final Context getContext() {
    return context;
  }
}
