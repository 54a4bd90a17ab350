package com.melnofen.android.appkit.exception;

/**
 * Basic exception thrown in App kit.
 * This exception can help tracking any error.
 */
public class AppKitRuntimeException extends RuntimeException {

    /**
     * Unchecked counterpart of AppKitException; it is the base of the component and super-call
     * failures in this package.
     */
    public AppKitRuntimeException() {
        super();
    }

    public AppKitRuntimeException(String message) {
        super(message);
    }

    public AppKitRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppKitRuntimeException(Throwable cause) {
        super(cause);
    }
}
