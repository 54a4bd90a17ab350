/*
 * Operations the normal course list presenter uses to drive its screen, covering the course list,
 * title, footer, review prompt dialogs and navigation. The two go methods return whether
 * navigation happened, and the presenter closes the review prompt only when they return true.
 */
package com.melnofen.android.bbcourse.list.normal;

import com.melnofen.android.bbcourse.list.CourseListBaseViewer;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;
import com.melnofen.android.bbcourse.timeline.data.Term;

public interface CourseListNormalViewer extends CourseListBaseViewer {
    void doSwitchToEdit(Term term);
    void doStartCourseContent(String articleId, String organizationId);
    void showImproveExperienceDialog(boolean isImproving, ReviewPromptType reviewPromptType);
    void updateTitle(String title);
    void updateControlFooterVisibility(boolean visible);
    void updatePromptViewVisibility(ReviewPromptType reviewPromptType);
    boolean goAppMarket();
    boolean goFeedbackComponent();
    void sentReviewPromptCompleteEvent();
    void resetReviewPromptState();

    void sendFtueDialogEvent(boolean showChecklist);

    void showEmpty();
}
