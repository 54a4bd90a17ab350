/*
 * For each Institution received, blocks the calling thread for up to two seconds on the
 * presenter's initLatch.
 */
package unnamed;

import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class InstitutionAwaitAction implements Action1<Institution> {

  public final InstitutionSearchPresenter presenter;

  public InstitutionAwaitAction(InstitutionSearchPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Institution institution) {
    try {
      // A timeout is not reported, and an interrupt is only logged.
      this.presenter.initLatch.await(2L, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Logr.debug("LoginFragmentPresenter", e);
    }
  }
}
