/*
 * An enum of error kinds whose string form is the constant's own name, so getValue and fromValue
 * convert back and forth.
 */
package com.melnofen.mobile.android.bbfoundation.exception;

/**
 * Errors shared by all components; CommonException carries one.
 */
public enum CommonError {
    GENERAL,
    NETWORK,
    OFFLINE,
    SERVER,
    B2_UNAVAILABLE,
    SESSION_EXPIRED,
    FORBIDDEN,
    PRIVATE_ACCESSIBLE,
    CONTENT_DELETED,
    MESSAGE_NOT_FOUND,
    DISCUSSION_FORUM_DELETED,
    DISCUSSION_FORUM_UNAVAILABLE,
    DISCUSSION_THREAD_DELETED,
    DISCUSSION_THREAD_UNAVAILABLE;

    /**
     * The name of the error, as fromValue reads it.
     */
    public String getValue() {
        return name();
    }

    /**
     * The error of the given name (as in "CommonError.NETWORK" -> "NETWORK"), or null for an
     * unknown name.
     */
    public static CommonError fromValue(String value) {
        for (CommonError error : values()) {
            // Matches the exact, case-sensitive name through a linear scan of the constants.
            // "network" or null both give null, because equals with a differently cased or null
            // argument is false.
            if (error.name().equals(value)) {
                return error;
            }
        }
        return null;
    }
}
