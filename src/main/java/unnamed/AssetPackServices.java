package unnamed;

import com.google.android.play.core.assetpacks.bs;

/**
 * Holds the shared {@link bs} instance.
 */
public abstract class AssetPackServices {

  /**
   * Created once when the class loads; every caller shares it.
   */
  public static final bs SERVICE = new bs();

  public static bs getService() {
    return SERVICE;
  }
}
