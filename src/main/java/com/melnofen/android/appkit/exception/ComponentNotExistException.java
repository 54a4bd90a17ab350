/*
 * Runtime exception that adds nothing to AppKitRuntimeException. Each of its four constructors
 * forwards the message and cause unchanged.
 */
package com.melnofen.android.appkit.exception;

public class ComponentNotExistException extends AppKitRuntimeException {

    public ComponentNotExistException() {
        super();
    }

    public ComponentNotExistException(String message) {
        super(message);
    }

    public ComponentNotExistException(String message, Throwable cause) {
        super(message, cause);
    }

    public ComponentNotExistException(Throwable cause) {
        super(cause);
    }
}
