/*
 * Applies loaded login info to the institution search presenter: it stores and refreshes the
 * institution, reports the username and keep-me-logged-in flag to the viewer, then may fetch the
 * institution's policy.
 */
package unnamed;

import com.melnofen.android.bblogin.data.pojo.LoginInfo;

import rx.functions.Action1;

public class LoginInfoCallback implements Action1<LoginInfo> {
    public final InstitutionSearchPresenter presenter;

    public LoginInfoCallback(final InstitutionSearchPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void call(final LoginInfo info) {
        this.presenter.institution = ((info != null) ? info.getInstitution() : null);
        this.presenter.refreshInstitution();
        this.presenter.getViewer().onNativeCredentialLoaded(
                (info != null) ? info.getUsername() : null,
                (info == null) || info.isKeepMeLoggedIn()
        );
        // The policy is fetched only for a valid institution that does not force web login;
        // isForceWebLogin is reached only after hasValidInstitution returns true.
        if (this.presenter.hasValidInstitution() && !this.presenter.institution.isForceWebLogin()) {
            this.presenter.fetchInstitutionPolicy(this.presenter.institution.getId());
        }
    }
}
