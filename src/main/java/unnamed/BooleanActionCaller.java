/*
 * Passes each Boolean the action receives to the presenter's onClearFinished, so the clear result
 * reaches it.
 */
package unnamed;

import rx.functions.Action1;

public class BooleanActionCaller implements Action1<Boolean> {
    public final OfflineSettingPresenter presenter;

    public BooleanActionCaller(OfflineSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Boolean result) {
        this.presenter.onClearFinished(result);
    }
}
