package com.melnofen.android.bbinstructor.contentsettings.util;

/*
* This is the enum for passing the update type when building the DiscussionSettingsUpdateBean
* */

public enum ContentDiscussionUpdateType {
    /**
     * Declaration order is the wire value, so UNCHANGED is 0, TRUE is 1 and FALSE is 2, and
     * reordering these constants changes what is sent.
     */
    UNCHANGED, TRUE, FALSE;

    /**
     * Returns the ordinal, which isDiscussionUpdateTrue turns back into a constant with
     * values()[updateType].
     */
    public int value(){
        return this.ordinal();
    }
}
