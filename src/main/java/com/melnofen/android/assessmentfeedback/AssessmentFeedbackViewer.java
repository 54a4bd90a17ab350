/*
 * Callbacks the feedback presenter runs on the main thread: one shows loaded feedback, the other
 * reports a save result.
 */
package com.melnofen.android.assessmentfeedback;

import com.melnofen.android.base.mvp.Viewer;

public abstract interface AssessmentFeedbackViewer  extends Viewer{
    public abstract void validateFeedback(boolean isReadOnly, String comment);

    public abstract void saveFeedback(boolean success);
}
