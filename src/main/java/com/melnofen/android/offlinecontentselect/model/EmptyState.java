/*
 * Defines two empty-list states, each tagged with an integer value that fromValue maps back to its
 * constant.
 */
package com.melnofen.android.offlinecontentselect.model;

public enum EmptyState {
    CONTENT_ALMOST_READY(0),
    STUDENT_READY_FOR_CONTENT(1);

    public int mValue;

    private EmptyState(int value) {
        mValue = value;
    }

    public static EmptyState fromValue(int value) {
        for (EmptyState state : EmptyState.values()) {
            if (value == state.mValue) {
                return state;
            }
        }

        // A value that matches no constant yields null, not a default state.
        return null;
    }
}
