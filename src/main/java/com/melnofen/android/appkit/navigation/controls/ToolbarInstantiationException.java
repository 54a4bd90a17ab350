/*
 * AppKitRuntimeException subtype that adds no state of its own; each of its four constructors
 * forwards the message and/or cause unchanged to the matching superclass constructor.
 */
package com.melnofen.android.appkit.navigation.controls;

import com.melnofen.android.appkit.exception.AppKitRuntimeException;

public class ToolbarInstantiationException extends AppKitRuntimeException {
    public ToolbarInstantiationException() {
        super();
    }

    public ToolbarInstantiationException(String detailMessage) {
        super(detailMessage);
    }

    public ToolbarInstantiationException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ToolbarInstantiationException(Throwable throwable) {
        super(throwable);
    }
}
