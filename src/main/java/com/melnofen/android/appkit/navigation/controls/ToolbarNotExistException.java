/*
 * Adds no state or behavior to AppKitRuntimeException; each of its four constructors passes its
 * message and/or cause unchanged to the matching superclass constructor.
 */
package com.melnofen.android.appkit.navigation.controls;

import com.melnofen.android.appkit.exception.AppKitRuntimeException;

public class ToolbarNotExistException extends AppKitRuntimeException {
    public ToolbarNotExistException() {
        super();
    }

    public ToolbarNotExistException(String detailMessage) {
        super(detailMessage);
    }

    public ToolbarNotExistException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ToolbarNotExistException(Throwable throwable) {
        super(throwable);
    }
}
