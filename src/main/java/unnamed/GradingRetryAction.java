/*
 * Retry hook that calls loadData on the subscriber's outer presenter with the criteria the
 * subscriber holds, so a retry repeats the same request.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.gradingcriteria.GradingCriteriaFragmentPresenter;

public class GradingRetryAction implements OfflineMsgViewer.RetryAction {
    public final GradingCriteriaFragmentPresenter.DataSubscriber retryTarget;

    public GradingRetryAction(GradingCriteriaFragmentPresenter.DataSubscriber retryTarget) {
        this.retryTarget = retryTarget;
    }

    @Override
    public void retry() {
        this.retryTarget.outerPresenter.loadData(this.retryTarget.criteria);
    }
}
