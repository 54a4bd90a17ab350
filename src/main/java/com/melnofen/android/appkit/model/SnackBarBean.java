/*
 * Pairs a snack bar Type with an optional Throwable. The one-argument constructor leaves error
 * null, and both public fields stay mutable after construction.
 */
package com.melnofen.android.appkit.model;

public class SnackBarBean {
    public Type type;
    public Throwable error;

    public enum Type {
        COURSE_MESSAGE_SENT_SUCCESS,
        COURSE_MESSAGE_SENT_FAILURE
    }

    public SnackBarBean(Type type) {
        this.type = type;
    }

    public SnackBarBean(Throwable error, Type type) {
        this.type = type;
        this.error = error;
    }

    public Type getSnackBarType() {
        return type;
    }

    public Throwable getSnackBarError() {
        return error;
    }

}
