package com.melnofen.android.bblaunch;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;

import java.io.File;

/**
 * Abstract data source that LaunchActivity.createPresenter passes into its TosAgreementStore;
 * subclasses supply login state, logout, the landing-page check, CA file registration and the
 * agreement check, while onUserLoggedIn does nothing by default.
 */
public abstract class LaunchDataProvider extends BaseDataProviderImpl {
    public abstract boolean isUserLoggedIn();

    public void onUserLoggedIn() {

    }

    public abstract void logout();

    public abstract Integer checkLandingPageConfiguration(boolean launchCodeIfExists) throws CommonException;

    public abstract void registerCaCertFile(@NonNull File caFile);

    public abstract boolean isAnyVersionTosAgreed() throws CommonException;
}
