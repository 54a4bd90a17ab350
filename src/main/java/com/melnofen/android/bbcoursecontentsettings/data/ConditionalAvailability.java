/*
 * Holds three separate flags about a content item's conditional availability, each with a plain
 * getter and setter; nothing links the flags, and all start false.
 */
package com.melnofen.android.bbcoursecontentsettings.data;

public class ConditionalAvailability {
    boolean inLesson;
    boolean inSequence;
    boolean sequential;

    public boolean isInLesson() {
        return inLesson;
    }

    public boolean isInSequence() {
        return inSequence;
    }

    public boolean isSequential() {
        return sequential;
    }

    public void setIsInLesson(final boolean inLesson) {
        this.inLesson = inLesson;
    }

    public void setIsInSequence(final boolean inSequence) {
        this.inSequence = inSequence;
    }

    public void setIsSequential(final boolean sequential) {
        this.sequential = sequential;
    }

}
