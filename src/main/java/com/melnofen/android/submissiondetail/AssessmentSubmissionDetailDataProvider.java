/*
 * Lists the operations the submission-detail screen needs from its data layer: starting,
 * continuing, previewing and viewing an attempt, saving a draft, submitting, and reading back the
 * locally held submission. Every call carries the course and assessment ids and, except
 * getLocalSubmission, an over-time flag. The background variants return nothing, so their outcome
 * is not reported to the caller.
 */
package com.melnofen.android.submissiondetail;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.submissiondetail.data.SubmissionException;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;

/**
 * These APIs include: start/save(draft)/submit from the current page, and;
 * to review/preview/continue from another page.
 */
public interface AssessmentSubmissionDetailDataProvider extends DataProvider {
    /**
     * Can fail with either SubmissionException or CommonException, so callers must handle both.
     */
    Submission start(String courseId, String assessmentId, int attemptNO, String attemptId, boolean isOverTime)
            throws SubmissionException, CommonException;
    /**
     * Takes a serialized submission string and a forceUpdate flag in addition to the ids.
     */
    Submission continueDraft(String courseId, String assessmentId, String userId, int attemptNo, String submitString, boolean forceUpdate, boolean isOverTime) throws SubmissionException, CommonException;

    Submission preview(String courseId, String assessmentId, int attemptNo , String attemptId, boolean isOverTime) throws CommonException , SubmissionException;
    /**
     * Declares only CommonException, unlike start, continueDraft and preview.
     */
    Submission view(String courseId, String assessmentId , int attemptNO, String submissionString, boolean isOverTime, boolean isOnline) throws CommonException;

    /**
     * The plain saveDraft below has the same parameters; both return void.
     */
    void saveDraftInBackground(String courseId , String assessmentId ,Submission submission, boolean isOverTime);
    void saveDraft(String courseId, String assessmentId ,Submission submission, boolean isOverTime);
    void submitInBackground(String courseId , String assessmentId ,Submission submission, boolean isOverTime);
    /**
     * Takes no ids, so it returns whichever submission the provider currently holds.
     */
    Submission getLocalSubmission();
}
