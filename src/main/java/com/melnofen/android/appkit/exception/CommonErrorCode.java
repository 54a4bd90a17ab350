package com.melnofen.android.appkit.exception;

/**
 * Kept only for mapping to and from CommonError; new code should use CommonError directly.
 */
@Deprecated
public enum CommonErrorCode {
    @Deprecated
    GENERAL_ERROR,
    @Deprecated
    NETWORK_ERROR,
    @Deprecated
    SERVER_ERROR,
    @Deprecated
    B2_UNAVAILABLE_ERROR,
    @Deprecated
    SESSION_EXPIRED_ERROR,
    @Deprecated
    CUSTOMIZE_ERROR,
    /**
     * Maps to CommonError.OFFLINE; CUSTOMIZE_ERROR has no counterpart and becomes GENERAL.
     */
    @Deprecated
    OFFLINE_MODE_ERROR,
    /**
     * @deprecated The content can not be accessed (forbidden).
     */
    @Deprecated
    PRIVATE_ACCESSIBLE_ERROR,
    /**
     * Content is reported to be deleted.
     */
    @Deprecated
    CONTENT_DELETED_ERROR,
}
