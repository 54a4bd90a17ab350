package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.inst.model.grade.InstSubmissionDetailResponse;
import com.melnofen.mobile.inst.model.outline.InstSubmissionAttachmentResponse;
import com.melnofen.mobile.shared.consts.SharedConst;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * JavaCPP binding to the native BBMobileSDK::InstSubmissionService, which loads submissions for
 * grading.
 */
@Name("InstSubmissionService")
@Namespace("BBMobileSDK")
@Platform(include = "inst/service/InstSubmissionService.h",
        link="BlackboardMobile")
public class BBInstSubmissionService extends Pointer{

    public BBInstSubmissionService() { allocate(); }

    public native void allocate();

    /**
     * Gets the grading submission.
     *
     * @param courseId - The course Id.
     * @param itemId - The item Id.
     * @param submissionId - The submission Id.
     *
     * @return the grading submission.
     */
    public InstSubmissionDetailResponse getGradingSubmission(String courseId,
                                                        String itemId,
                                                        String submissionId) {

        InstSubmissionDetailResponse response = new InstSubmissionDetailResponse();
        // Every id is required; if any is null, a response carrying a request error is returned
        // and native code is not called.
        if (courseId == null|| itemId == null || submissionId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }
        return GetGradingSubmission(courseId, itemId, submissionId);
    }

    /**
     * The native side returns a shared pointer, so the response object is reference-counted
     * natively.
     */
    @SmartPtr(retType = "BBMobileSDK::InstSubmissionDetailResponse")
    private native InstSubmissionDetailResponse GetGradingSubmission(@StdString String courseId, @StdString String itemId,
                                                                     @StdString String submissionId);

    /**
     * Refresh grading submission.
     *
     * @param courseId - Course id.
     * @param useGroupGrade - true to use the group grade.
     * @param itemId - Item id.
     * @param submissionId - the submission id.
     * @param attemptId - submission attempt id.
     * @param refreshAttempt - Is refresh attempt.
     *
     * @return a class containing info about submission.
     */
    public InstSubmissionDetailResponse refreshGradingSubmission(String courseId, boolean useGroupGrade,
                                                            String itemId, String submissionId, String attemptId,
                                                            boolean refreshAttempt) {

        InstSubmissionDetailResponse response = new InstSubmissionDetailResponse();
        // The attempt id is required here as well as the course, item and submission ids, because
        // the native call receives all four as std::string.
        if (courseId == null || itemId == null || submissionId == null || attemptId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return RefreshGradingSubmission(courseId, useGroupGrade, itemId, submissionId,  attemptId, refreshAttempt);
    }

    @SmartPtr(retType = "BBMobileSDK::InstSubmissionDetailResponse")
    private native InstSubmissionDetailResponse RefreshGradingSubmission(@StdString String courseId, boolean useGroupGrade,
                                                                            @StdString String itemId,
                                                                            @StdString String submissionId,
                                                                            @StdString String attemptId,
                                                                            boolean refreshAttempt);

    /**
     * Refresh submission attachment.
     *
     * @param courseId - Course id.
     * @param useGroupGrade - true to use the group grade.
     * @param itemId - Item id.
     * @param submissionId - the submission id.
     *
     * @return  a class containing InstSubmissionAttachmentResponse
     */
    public InstSubmissionAttachmentResponse refreshSubmissionAttachment(String courseId, boolean useGroupGrade,
                                                                        String itemId, String submissionId) {
        // In this method the error response is only created when validation fails; on success the
        // native call supplies the response.
        if (courseId == null || itemId == null || submissionId == null) {
            InstSubmissionAttachmentResponse response = new InstSubmissionAttachmentResponse();
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return RefreshSubmissionAttachment(courseId, useGroupGrade, itemId, submissionId);
    }

    @SmartPtr(retType = "BBMobileSDK::InstSubmissionAttachmentResponse")
    private native InstSubmissionAttachmentResponse RefreshSubmissionAttachment(@StdString String courseId, boolean useGroupGrade,
                                                                                @StdString String itemId,
                                                                                @StdString String submissionId);

    /**
     * Wraps an existing native pointer without allocating a new service.
     */
    public BBInstSubmissionService(Pointer p) {
        super(p);
    }
}
