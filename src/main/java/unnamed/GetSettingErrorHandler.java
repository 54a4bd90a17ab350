/*
 * On an error, passes the throwable to Logr.debug under the presenter's tag, then reports a null
 * setting to the held presenter.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public class GetSettingErrorHandler implements Action1<Throwable> {

  public final OfflineSettingPresenter presenter;

  public GetSettingErrorHandler(final OfflineSettingPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(final Throwable throwable) {
    Logr.debug("OfflineSettingPresenter", throwable);
    presenter.onSettingLoaded(null);
  }
}
