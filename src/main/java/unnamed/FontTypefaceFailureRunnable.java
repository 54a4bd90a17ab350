/*
 * When run, reports a failed typeface request with code -3 to the callback reached through the
 * stored request's val$d field.
 */
package unnamed;

import androidx.core.provider.FontsContractCompat$d;

public class FontTypefaceFailureRunnable implements Runnable {
  public final FontsContractCompat$d callback;
  
  public FontTypefaceFailureRunnable(FontsContractCompat$d request) {
    callback = request;
  }
  
  @Override
  public void run() {
    callback.val$d.onTypefaceRequestFailed(-3);
  }
}
