/*
 * Attaches a free-form string code to a BaseException. Each constructor stores the code, null
 * included, in a public final field that getCode returns, and passes the remaining arguments to
 * the matching BaseException constructor.
 */
package com.melnofen.android.appkit.exception;

import com.melnofen.mobile.android.bbfoundation.exception.BaseException;

public class ReactCommonException extends BaseException {
    public final String code;
    public ReactCommonException(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public ReactCommonException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ReactCommonException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public ReactCommonException(String code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    /**
     * Only this constructor forwards the suppression and writable stack trace flags.
     */
    public ReactCommonException(String code, String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
        this.code = code;
    }

}
