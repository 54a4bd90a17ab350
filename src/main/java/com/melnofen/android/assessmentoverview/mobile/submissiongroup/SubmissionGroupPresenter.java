/*
 * Drives the submission group screen for a single grade status on top of the shared overview
 * presenter. checkSubmissionRestore stores the status and the post-mode flag, sets the header
 * title from the status, and starts a load. getSubmissionGroup picks the group for that stored
 * status, and showAssessmentOverview switches the viewer between post mode and normal mode, where
 * it shows either the bottom button or the empty page.
 */
package com.melnofen.android.assessmentoverview.mobile.submissiongroup;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.base.AssessmentOverviewBasePresenter;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.util.AssessmentOverviewUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

public class SubmissionGroupPresenter extends AssessmentOverviewBasePresenter<SubmissionGroupViewer, AssessmentOverviewDataProvider> {
    @VisibleForTesting
    public GradeStatus mGradeStatus;

    public SubmissionGroupPresenter(SubmissionGroupViewer viewer, AssessmentOverviewDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void checkSubmissionRestore(GradeStatus gradeStatus, boolean isToPost) {
        this.mIsToPost = isToPost;
        this.mGradeStatus = gradeStatus;
        mViewer.updateHeaderTitle(AssessmentOverviewUtil.getGradeStatusTitle(getGradeStatus()));
        loadAssessmentOverview(true, false, true);
    }

    public GradeStatus getGradeStatus() {
        return mGradeStatus;
    }

    public SubmissionGroup getSubmissionGroup() {
        return super.getSubmissionGroup(getGradeStatus());
    }

    public final void updateBottomButton(SubmissionGroup submissionGroup) {
        // A missing group or one with no items shows the empty page instead of a button.
        if (submissionGroup != null && CollectionUtil.isNotEmpty(submissionGroup.getItems())) {
            String submissionBottomButton = AssessmentOverviewUtil.getSubmissionBottomButton(getGradeStatus());
            mViewer.showBottomButton(submissionBottomButton);
        } else {
            mViewer.showEmptyPage();
        }
    }

    @Override
    public void showAssessmentOverview(AssessmentOverview assessmentOverview, boolean toPost) {
        mViewer.togglePost(toPost);
        // In post mode the post controls replace the bottom button, so it is not updated.
        if (!toPost) {
            updateBottomButton(getSubmissionGroup());
        }
    }

    /**
     * Re-shows the overview already held by the base presenter, as the cancel button does.
     */
    public void showAssessmentOverview(boolean toPost) {
        showAssessmentOverview(mAssessmentOverview, toPost);
    }
}
