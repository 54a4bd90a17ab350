package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

/**
 * Logs any throwable at debug level and does nothing else with it.
 */
public class ErrorLogAction implements Action1<Throwable> {

  /**
   * The holder argument is not stored or used.
   */
  public ErrorLogAction(DrawerMenuItemViewHolder holder) {}

  @Override
  public void call(Throwable throwable) {
    Logr.debug("ignore", throwable);
  }
}
