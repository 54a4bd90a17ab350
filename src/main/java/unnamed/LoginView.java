/*
 * Callbacks a login screen implements so its presenter can report results: institution search,
 * loading and selection, stored native credentials, native login success or failure, cookie
 * verification, password reset, and showing or rejecting the terms-of-service dialog.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bblogin.data.pojo.Institution;

public interface LoginView extends Viewer {
    void clearCredentialInput();

    void enableInstitutionHintDropDown(boolean enable);

    void onInstitutionLoaded(Institution institution);

    void onInstitutionSearchFailed(CharSequence query, Exception exception);

    void onInstitutionSelected(Institution institution);

    void onNativeCredentialLoaded(String username, boolean keepMeLogin);

    /**
     * fromQuickLogin tells the view which login path produced the failure.
     */
    void onNativeLoginFailed(@NonNull Exception exception, boolean fromQuickLogin);

    void onNativeLoginSuccess();

    void onResetPassword(String username);

    void onVerifyCookiesFailed(@NonNull Exception exception);

    void onVerifyCookiesSuccess();

    void resetLoginViewWhenTosDisagree(boolean isFtwLogin);

    void showTosDialog();
}
