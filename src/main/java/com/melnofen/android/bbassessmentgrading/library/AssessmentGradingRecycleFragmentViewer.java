/*
 * Contract through which the grading presenter drives the list screen: loading, success and
 * failure states for draft criteria and draft grades, header and list updates after a load, and
 * syncing the loaded column id. The presenter calls it through a null-safe wrapper.
 */
package com.melnofen.android.bbassessmentgrading.library;

import androidx.annotation.Nullable;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;

import java.util.List;

public interface AssessmentGradingRecycleFragmentViewer extends AbstractViewer {

    void updateSubmissionHeader(@Nullable AssessmentGradingStickyData stickyData);

    void updateSubmissionList(List<AssessmentGradingAssignmentSection> sections);

    /**
     * oldLoadingFlag is true on the quiet first pass of a two-pass load; showCheckBox is false on
     * every reload.
     */
    void updateCriteria(@Nullable AssessmentGradingStickyData stickyData, boolean oldLoadingFlag, boolean showCheckBox);

    void updateSubmissionHeaderText(String userName);

    void showSubmissionHeaderAccommodations();

    boolean isAdded();

    void showDraftCriteriaLoading(AssessmentGradingStickyData data);

    void showDraftCriteriaSuccess(AssessmentGradingStickyData data);

    void showUnavailableDialog(AssessmentGradingStickyData data);

    void showDraftCriteriaFail(AssessmentGradingStickyData data, Throwable e);

    void showDraftSubmissionGradeLoading(AssessmentGradingStickyData data);

    void showDraftSubmissionGradeSuccess(AssessmentGradingStickyData data);

    void saveDraftedSubmissionId(String submissionId);

    void showDraftSubmissionGradeFail(AssessmentGradingStickyData data, Throwable e);

    void syncColumnId2Fragment(String columnId);

}
