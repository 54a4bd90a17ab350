/*
 * Callbacks the submission group presenter uses to show the list, the bottom button, the empty
 * state and post mode.
 */
package com.melnofen.android.assessmentoverview.mobile.submissiongroup;

import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBaseViewer;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;

public interface SubmissionGroupViewer extends AssessmentOverviewBaseViewer {
    void showBottomButton(String title);

    void showEmptyPage();

    void showSubmissionGroup(SubmissionGroup submissionGroup, boolean toPost);

    @Override
    void togglePost(boolean toPost);
}
