/*
 * Rx callback that stores the received policy on the presenter, calls refreshTos(false) and ends
 * the login timing. On API 23 and above it also persists the username, password and keepMeLogin
 * value it was built with.
 */
package unnamed;

import android.os.Build;

import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bblogin.util.PerformanceLogger;

import java.util.HashMap;

import rx.functions.Action1;

public class CredentialSaveAction implements Action1<InstitutionalPolicy> {
    public final String username;
    public final String password;
    public final boolean keepMeLogin;
    public final InstitutionSearchPresenter presenter;

    public CredentialSaveAction(InstitutionSearchPresenter presenter, String username, String password, boolean keepMeLogin) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
        this.keepMeLogin = keepMeLogin;
    }

    @Override
    public void call(InstitutionalPolicy institutionalPolicy) {
        presenter.institutionalPolicy = institutionalPolicy;
        presenter.refreshTos(false);
        PerformanceLogger.loginEnd();
        // Resetting biometricShown, clearing the stored flag and saving credentials happen only
        // from Android M on. Older versions skip all three.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            presenter.biometricShown = false;
            // A null map, a missing key or a null stored name leaves touch_id_authenticate in
            // place. The name comparison ignores case, so a login as the same user in different
            // letter case keeps the flag.
            HashMap<String, String> credentialMap = presenter.getLoginPreferences().getSchoolCredentials();
            // a different user invalidates the stored touch id authentication
            if (credentialMap != null && credentialMap.containsKey("user_name")
                    && credentialMap.get("user_name") != null
                    && !credentialMap.get("user_name").equalsIgnoreCase(username)) {
                presenter.getLoginPreferences().remove("touch_id_authenticate");
            }
            // A new map is built each time, so the saved entry is replaced as a whole, with
            // keepMeLogin stored as the text "true" or "false".
            HashMap<String, String> saveMap = new HashMap<>();
            saveMap.put("user_name", username);
            saveMap.put("password", password);
            saveMap.put("keep_me_login", String.valueOf(keepMeLogin));
            presenter.getLoginPreferences().setSchoolCredentials(saveMap);
        }
    }
}
