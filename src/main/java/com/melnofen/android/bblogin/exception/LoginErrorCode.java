package com.melnofen.android.bblogin.exception;

/**
 * Error code of login exception.
 */
public enum LoginErrorCode {
    /**
     * login manage does not support Bb Learn 2.* session
     */
    B2_NOT_SUPPORTED_ERROR,
    /**
     * invalidate username or password error code, this can be produce when enter wrong credentials
     */
    CREDENTIAL_ERROR,
    /**
     * the licence is invalidated
     */
    LICENSE_INVALIDATE_ERROR,
    /**
     * other exception
     */
    CUSTOM_ERROR
}
