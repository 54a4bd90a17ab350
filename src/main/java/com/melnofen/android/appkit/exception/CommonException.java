/*
 * Wraps a CommonError in a BaseException and bridges it to the deprecated CommonErrorCode enum.
 * Two static switches convert between the enums. Each CommonErrorCode constructor converts first
 * and then delegates to its CommonError twin, so the public error field is the only stored state.
 * fromCode rebuilds an exception from text naming a CommonError value, and getCode converts the
 * stored error back on each call.
 */
package com.melnofen.android.appkit.exception;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.melnofen.mobile.android.bbfoundation.exception.BaseException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonException extends BaseException {

    public CommonError error;

    /**
     * Seven codes map one to one. GENERAL_ERROR, CUSTOMIZE_ERROR and any other code fall to
     * GENERAL, so CUSTOMIZE_ERROR comes back from toErrorCode as GENERAL_ERROR. A null code throws
     * NullPointerException in the switch.
     */
    public static CommonError toCommonError(CommonErrorCode errorCode) {
        switch (errorCode) {
            case NETWORK_ERROR:
                return CommonError.NETWORK;
            case SERVER_ERROR:
                return CommonError.SERVER;
            case B2_UNAVAILABLE_ERROR:
                return CommonError.B2_UNAVAILABLE;
            case SESSION_EXPIRED_ERROR:
                return CommonError.SESSION_EXPIRED;
            case OFFLINE_MODE_ERROR:
                return CommonError.OFFLINE;
            case PRIVATE_ACCESSIBLE_ERROR:
                return CommonError.FORBIDDEN;
            case CONTENT_DELETED_ERROR:
                return CommonError.CONTENT_DELETED;
            default:
                return CommonError.GENERAL;
        }
    }

    /**
     * Reverses toCommonError for the same seven pairs, and any other CommonError value yields
     * GENERAL_ERROR. A null argument throws NullPointerException.
     */
    public static CommonErrorCode toErrorCode(CommonError error) {
        switch (error) {
            case NETWORK:
                return CommonErrorCode.NETWORK_ERROR;
            case SERVER:
                return CommonErrorCode.SERVER_ERROR;
            case B2_UNAVAILABLE:
                return CommonErrorCode.B2_UNAVAILABLE_ERROR;
            case SESSION_EXPIRED:
                return CommonErrorCode.SESSION_EXPIRED_ERROR;
            case OFFLINE:
                return CommonErrorCode.OFFLINE_MODE_ERROR;
            case FORBIDDEN:
                return CommonErrorCode.PRIVATE_ACCESSIBLE_ERROR;
            case CONTENT_DELETED:
                return CommonErrorCode.CONTENT_DELETED_ERROR;
            default:
                return CommonErrorCode.GENERAL_ERROR;
        }
    }

    public static CommonException fromCode(String exceptionCode, String message) throws IllegalArgumentException {
        // The dot matches any character and find searches anywhere in the text. For
        // "CommonError.NETWORK", group 2 is "NETWORK", which is everything after the character
        // that follows CommonError.
        Matcher matcher = Pattern.compile("(CommonError).(.*)").matcher(exceptionCode);
        // This pattern always has two groups, so only find decides the branch. Text without a
        // match falls through to the exception at the end.
        if (matcher.find() && matcher.groupCount() == 2) {
            String parsedCode = matcher.group(2);
            CommonError parsedError = CommonError.fromValue(parsedCode);
            // A value that CommonError.fromValue returns null for is reported with its own
            // message, separate from text that lacks the prefix.
            if(parsedError != null) {
                return new CommonException(message, parsedError);
            } else {
                throw new IllegalArgumentException(parsedCode + " is not a valid common exception value.");
            }
        }
        throw new IllegalArgumentException(exceptionCode + " is not a valid common exception code.");
    }
    
    public CommonException(CommonError error) {
        this.error = error;
    }

    public CommonException(CommonErrorCode errorCode) {
        this(toCommonError(errorCode));
    }

    public CommonException(String message, CommonError error) {
        super(message);
        this.error = error;
    }

    public CommonException(CommonErrorCode errorCode, String message) {
        this(message, toCommonError(errorCode));
    }

    public CommonException(String message, Throwable cause, CommonError error) {
        super(message, cause);
        this.error = error;
    }

    public CommonException(CommonErrorCode errorCode, String message, Throwable cause) {
        this(message, cause, toCommonError(errorCode));
    }

    public CommonException(Throwable cause, CommonError error) {
        super(cause);
        this.error = error;
    }

    public CommonException(CommonErrorCode errorCode, Throwable cause) {
        this(cause, toCommonError(errorCode));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public CommonException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace, CommonError error) {
        super(message, cause, enableSuppression, writableStackTrace);
        this.error = error;
    }

    /**
     * Derived from the current error on every call, so it follows later writes to the public
     * field. A null error throws NullPointerException from toErrorCode.
     */
    @Deprecated
    public CommonErrorCode getCode() {
        return toErrorCode(getError());
    }

    public CommonError getError() {
        return error;
    }
}
