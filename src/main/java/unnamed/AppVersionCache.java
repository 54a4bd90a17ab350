/*
 * Looks up the app's own version code from the package manager on the first call and keeps it, so
 * later calls return the stored number without another lookup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionCache {

  public static final com.google.android.play.core.internal.aa logger = new com.google.android.play.core.internal.aa("PackageStateCache");

  /**
   * -1 means not looked up yet. It also stays -1 after a failed lookup, so the next call tries
   * again.
   */
  public int cachedVersionCode = -1;

  public final Context context;

  /* constructor */ public AppVersionCache(Context context) {
    this.context = context;
  }

  /**
   * Synchronized so that two threads cannot both see -1 and both query the package manager.
   */
  public final synchronized int getVersionCode() {
    if (cachedVersionCode == -1) {
      try {
        cachedVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        logger.b("The current version of the app could not be retrieved");
      }
    }

    return cachedVersionCode;
  }
}
