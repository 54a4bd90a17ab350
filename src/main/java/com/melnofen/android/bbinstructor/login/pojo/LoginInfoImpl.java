/*
 * Exposes a nullable institution bean and a nullable credentials bean through the LoginInfo
 * interface, with every getter tolerating either field being null. The fields are public and
 * mutable, so the getters reflect whatever is assigned at call time.
 */
package com.melnofen.android.bbinstructor.login.pojo;

import androidx.annotation.Nullable;

import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.LoginInfo;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;

public final class LoginInfoImpl implements LoginInfo {

    @Nullable
    public SharedInstitutionBean institution;

    @Nullable
    public SharedCredentialsBean credentials;

    public LoginInfoImpl(@Nullable SharedInstitutionBean institution, @Nullable SharedCredentialsBean credentials) {
        this.institution = institution;
        this.credentials = credentials;
    }

    @Nullable
    @Override
    public Institution getInstitution() {
        // Builds a fresh InstitutionImpl on each call, or returns null when no institution is set.
        return InstitutionImpl.from(this.institution);
    }

    @Nullable
    @Override
    public String getUsername() {
        return credentials !=null? credentials.getUserName() : null;
    }

    @Override
    public boolean isKeepMeLoggedIn() {

        // Missing credentials read as not kept logged in and, below, as not logged in; the
        // username getter returns null in that case.
        return credentials !=null && credentials.isKeepMeLoggedIn();
    }

    @Override
    public boolean isLoggedIn() {
        return credentials !=null && credentials.isLoggedIn();
    }

}
