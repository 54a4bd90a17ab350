/*
 * Holds an Integer-typed config value keyed by a string, passing the key and default value up to
 * the GservicesValue base class.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;

/**
 * Subclass for {@code Integer} values.
 */
public final class GservicesIntegerValue extends GservicesValue {
  public GservicesIntegerValue(String key, Integer defaultValue) {
    super(key, defaultValue);
  }

  @Override
  public final Object zzd(String value) {
    return ((GservicesValue.a) null).c(this.mKey, (Integer) super.zzbq);
  }
}
