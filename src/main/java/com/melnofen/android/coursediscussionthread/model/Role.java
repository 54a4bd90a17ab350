/*
 * Grade-comment owner roles. DiscussionGradeComment parcels them by ordinal, so the declaration
 * order matters.
 */
package com.melnofen.android.coursediscussionthread.model;

public enum Role {
    INSTRUCTOR,
    GRADER;
}
