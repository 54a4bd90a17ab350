/*
 * A checked exception type that only forwards each of Exception's five constructors, so subclasses
 * get message, cause and suppression options without writing their own.
 */
package com.melnofen.mobile.android.bbfoundation.exception;

/**
 * Base of the app's own checked exceptions (CommonException, SubmissionException, ...).
 */
public class BaseException extends Exception {

    public BaseException() {
        super();
    }

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }

    /**
     * Passing false for writableStackTrace skips filling in the stack trace, and false for
     * enableSuppression makes addSuppressed a no-op.
     */
    public BaseException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
