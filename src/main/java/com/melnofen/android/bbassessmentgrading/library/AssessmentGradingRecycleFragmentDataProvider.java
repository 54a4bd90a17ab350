/*
 * Declares three abstract data operations for subclasses to implement, each of which may throw
 * CommonException: fetching an AssessmentGrading for one user's submission, drafting a
 * GradingCriteria into a SubmissionInfo, and drafting a Grade for a submission.
 */
package com.melnofen.android.bbassessmentgrading.library;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGrading;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public abstract class AssessmentGradingRecycleFragmentDataProvider extends BaseDataProviderImpl
{
    /**
     * The caller chooses through shouldTryCache whether an implementation may answer from cache.
     */
    public abstract AssessmentGrading fetchAssessmentGrading(String courseId, String contentId, String userId, String submissionId, boolean isOrganization, boolean shouldTryCache) throws CommonException;

    public abstract SubmissionInfo draftCriteria(String courseId, String contentId, String submissionId, GradingCriteria criteria, boolean isOrganization) throws CommonException;

    public abstract Grade draftSubmissionGrade(String courseId, String contentId, String submissionId, boolean hasPenalty, Grade grade) throws CommonException;
}
