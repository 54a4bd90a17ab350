/*
 * Callbacks the login fragment uses to reach its host. LoginActivity implements them to handle
 * success, completion, skipping, FTW login and data-provider access.
 */
package com.melnofen.android.bblogin.activity;

import androidx.annotation.RestrictTo;

import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.Institution;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface OnLoginInteractionListener {
    void onFtwLoginSuccess();

    void onLoginComplete();

    void onLoginSuccess();

    void skipLogin();

    void startComponent(String componentUri);

    void toFtwLogin(Institution institution);

    LoginDataProvider getDataProvider();
}
