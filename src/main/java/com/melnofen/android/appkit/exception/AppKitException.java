package com.melnofen.android.appkit.exception;

/**
 * App kit Exception.
 * This exception can help tracking any error.
 */
public class AppKitException extends Exception {

    /**
     * Checked exception, so callers must catch or declare it; use AppKitRuntimeException where
     * that burden is unwanted.
     */
    public AppKitException() {
        super();
    }

    public AppKitException(String message) {
        super(message);
    }

    public AppKitException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppKitException(Throwable cause) {
        super(cause);
    }
}
