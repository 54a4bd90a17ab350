/*
 * Sources of a review prompt, with NONE meaning there is no prompt.
 */
package com.melnofen.android.bbcourse.list.data;

public enum ReviewPromptType {
    NONE,
    INSTRUCTOR,
    BLACKBOARD
}
