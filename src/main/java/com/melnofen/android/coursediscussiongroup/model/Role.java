/*
 * Commenter role, parcelled by ordinal, so constant order matters.
 */
package com.melnofen.android.coursediscussiongroup.model;

public enum Role {
    Instructor,
    Grader,;
}
