/*
 * Unchecked AppKitRuntimeException subtype with no state of its own. Its four constructors hand
 * the message and cause straight to the parent.
 */
package com.melnofen.android.appkit.exception;

public class ComponentInstantiationException extends AppKitRuntimeException {

    public ComponentInstantiationException() {
        super();
    }

    public ComponentInstantiationException(String message) {
        super(message);
    }

    public ComponentInstantiationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ComponentInstantiationException(Throwable cause) {
        super(cause);
    }
}
