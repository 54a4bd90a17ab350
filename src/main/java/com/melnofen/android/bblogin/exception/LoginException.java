package com.melnofen.android.bblogin.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Class for all login exceptions
 */
public class LoginException extends Exception {
    public final LoginErrorCode code;

    /**
     * @hide
     * @param code use predefined LoginErrorCode
     */
    public LoginException(@NonNull LoginErrorCode code) {
        // This constructor sets no message, so getMessage() returns null; callers that show text
        // should rely on code instead.
        this.code = code;
    }

    /**
     *
     * @param code error code of login exception
     * @param msg error message of login exception
     */
    public LoginException(@NonNull LoginErrorCode code, @Nullable String msg) {
        // msg may be null and is passed through unchanged as the exception message.
        super(msg);
        this.code = code;
    }

    /**
     * @return error code
     */
    public LoginErrorCode getCode() {
        return code;
    }
}
