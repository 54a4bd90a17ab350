package com.melnofen.android.coursediscussiongroup.viewdata;

/**
 * Enumeration of list item which would be added to discussion group folder list dynamically.
 */
public enum ThreadListItemType {
    /**
     * Kinds of rows the folder list can hold; each factory in ThreadListItemData sets one of
     * these.
     */
    MAX_SCORE,
    COMMENT,
    GRADING_CRITERIA,
    DESCRIPTION,
    NO_THREAD_ILLUSTRATION,
    NO_THREAD_ILLUSTRATION_CANNOT_CREATE_THREAD,
    REQUIRES_RESPONSE_FIRST_ILLUSTRATION,
    THREAD
}
