/*
 * Unchecked subtype of AppKitRuntimeException with no fields. Its four constructors pass the
 * message and cause directly to the parent.
 */
package com.melnofen.android.appkit.exception;

public class SuperNotCalledException extends AppKitRuntimeException {

    public SuperNotCalledException() {
        super();
    }

    public SuperNotCalledException(String message) {
        super(message);
    }

    public SuperNotCalledException(String message, Throwable cause) {
        super(message, cause);
    }

    public SuperNotCalledException(Throwable cause) {
        super(cause);
    }
}
