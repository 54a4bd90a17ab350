/*
 * Two-state license check result; getStatus returns 0 for INVALID and 1 for VALID.
 */
package com.melnofen.android.feature.service.enums;

@Deprecated
public enum  LicenseCheckStatus {
    INVALID(0),
    VALID(1);

    private int mStatus;

    LicenseCheckStatus(int status){
        mStatus = status;
    }

    public int getStatus(){
        return mStatus;
    }
}
