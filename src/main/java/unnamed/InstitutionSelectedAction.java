/*
 * Rx callback that forwards each emitted Institution to the presenter's viewer via
 * onInstitutionSelected; the viewer is looked up again on every call rather than stored.
 */
package unnamed;

import com.melnofen.android.bblogin.data.pojo.Institution;

import rx.functions.Action1;

public class InstitutionSelectedAction implements Action1<Institution> {
    public final InstitutionSearchPresenter presenter;

    public InstitutionSelectedAction(InstitutionSearchPresenter institutionSearchPresenter) {
        this.presenter = institutionSearchPresenter;
    }

    @Override
    public void call(Institution institution) {
        this.presenter.getViewer().onInstitutionSelected(institution);
    }
}
