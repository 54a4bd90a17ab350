/*
 * Implements the launch flow's data hooks for this app. Login state and logout are delegated to
 * AuthUtil, the CA certificate path is stored in the SDK config, and TOS agreement is checked
 * against the embedded version through BBTOSService. There is no landing-page configuration.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.application.TosConfiguration;
import com.melnofen.android.bbinstructor.util.AuthUtil;
import com.melnofen.android.bbinstructor.util.SdkConfigHelper;
import com.melnofen.android.bblaunch.LaunchDataProvider;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.credential.TOSAgreementStateResponse;
import com.melnofen.mobile.shared.service.BBTOSService;

import java.io.File;

/**
 * The launch data of the instructor app: the session and the TOS agreement held by the SDK. It has
 * no landing page, so no launch code.
 */
public class DefaultLaunchDataProvider extends LaunchDataProvider {

    @Override
    public boolean isUserLoggedIn() {
        // Delegates entirely to AuthUtil. No state is kept here.
        return AuthUtil.isUserLoggedIn();
    }

    @Override
    public void logout() {
        AuthUtil.logout();
    }

    @Override
    public Integer checkLandingPageConfiguration(boolean launchCodeIfExists) throws CommonException {
        // Null means there is no landing page configuration to check, whatever launchCodeIfExists
        // is.
        return null;
    }

    @Override
    public void registerCaCertFile(@NonNull File caFile) {
        // Stores the absolute path so the SDK finds the certificate regardless of the working
        // directory.
        new SdkConfigHelper().setConfig(SharedConst.MobileConfigField.CERT_STORAGE_PATH, caFile.getAbsolutePath());
    }

    @Override
    public boolean isAnyVersionTosAgreed() throws CommonException {
        // Asks the TOS service for the agreement state of the embedded TOS version. A thrown
        // CommonException reaches the caller.
        TOSAgreementStateResponse response = ServiceManager.getInstance().get(BBTOSService.class)
                .getTOSAgreeementState(TosConfiguration.getEmbeddedTosVersion());
        // A null response counts as not agreed. Otherwise TosConfiguration decides from the state
        // whether any version was agreed.
        return response != null && TosConfiguration.hasAnyVersionAgreed(response.GetState());
    }
}
