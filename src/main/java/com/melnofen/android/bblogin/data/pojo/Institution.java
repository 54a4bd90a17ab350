/*
 * Read-only contract for an institution's id, non-null display name, login URL and login-mode
 * flags; SavedInstitution implements it as a parcelable copy.
 */
package com.melnofen.android.bblogin.data.pojo;

import androidx.annotation.NonNull;

public interface Institution {
    String getId();

    @NonNull
    String getName();

    boolean isForceWebLogin();

    boolean isPollingLogin();

    String getLoginUrl();

    boolean isMobileSupported();

    boolean isNeedCheckUserLicense();

    String getUserNamePlaceholder();

    String getPeopleSoftInstitutionId();
}
