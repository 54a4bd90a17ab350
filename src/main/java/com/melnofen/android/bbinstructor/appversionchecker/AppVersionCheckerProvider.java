/*
 * Gives the app version checker the signed-in user's name and decides which activities may show
 * its alert. Credentials are read once, in the constructor, from the shared credential service, so
 * getUsername reports the user known at construction time.
 */
package com.melnofen.android.bbinstructor.appversionchecker;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.util.AppVersionChecker;
import com.melnofen.android.bblaunch.ExternalUriHandlerActivity;
import com.melnofen.android.bblaunch.LaunchActivity;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import org.jetbrains.annotations.Nullable;

public class AppVersionCheckerProvider implements AppVersionChecker.DataProvider{
    @Nullable
    public SharedCredentialsBean credentials = null;

    public AppVersionCheckerProvider() {
        BBSharedCredentialService service = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        credentials = service.getMyCredentials();
    }

    @Override
    public boolean canShowAlertForActivity(AppCompatActivity activity) {
        // A null activity, the launch activity and the external URI handler activity never get the
        // alert; any other activity may.
        return null != activity && !(activity instanceof LaunchActivity) && !(activity instanceof ExternalUriHandlerActivity);

    }

    @Override
    public String getUsername() {
        // Null when the credential service returned no credentials at construction, so callers
        // must accept a null username.
        if (credentials == null) {

            return null;
        }

        return credentials.getUserName();

    }
}
