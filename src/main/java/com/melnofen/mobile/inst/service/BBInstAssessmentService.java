package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.inst.model.grade.InstAssessmentGradeSummaryResponse;
import com.melnofen.mobile.inst.model.grade.InstAssessmentOverviewResponse;
import com.melnofen.mobile.inst.model.grade.InstMobileGradingTypeResponse;
import com.melnofen.mobile.shared.consts.SharedConst;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Interface for calling Inst assessment service API
 */
@Name("InstAssessmentService")
@Namespace("BBMobileSDK")
@Platform(include = {"inst/service/InstAssessmentService.h"}, link = "BlackboardMobile")
public class BBInstAssessmentService extends Pointer {

    /**
     * Constructor
     */
    public BBInstAssessmentService() {
        // Creates the native service instance that the private native calls run on.
        allocate();
    }

    /**
     * Get the assessment overview
     * @param courseId course ID
     * @param assessmentId assessment ID
     * @return InstAssessmentOverviewResponse
     */
    public InstAssessmentOverviewResponse getAssessmentOverview(String courseId, String assessmentId) {
        // On the error path this freshly allocated response is returned with only the error code
        // set; on success it is discarded and the native result is returned.
        InstAssessmentOverviewResponse response = new InstAssessmentOverviewResponse();
        // Check parameter
        if (courseId == null || assessmentId == null) {
            // A null id never reaches the native layer, where a null std::string conversion is not
            // allowed.
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return GetAssessmentOverview(courseId, assessmentId);
    }

    /**
     * Get the grade summary
     * @param courseId course ID
     * @param assessmentId assessment ID
     * @return InstAssessmentGradeSummaryResponse
     */
    public InstAssessmentGradeSummaryResponse getGradeSummary(String courseId, String assessmentId) {
        // Same guard as getAssessmentOverview: a null id gives a request-error response and no
        // native call.
        InstAssessmentGradeSummaryResponse response = new InstAssessmentGradeSummaryResponse();
        // Check parameter
        if (courseId == null || assessmentId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return GetGradeSummary(courseId, assessmentId);
    }

    /**
     * Get assessment mobile grading type
     * @param courseId course ID
     * @param assessmentId assessment ID
     * @return InstMobileGradingTypeResponse
     */
    public InstMobileGradingTypeResponse getMobileGradingType(String courseId, String assessmentId) {
        // Same guard pattern: a null course or assessment id gives a request-error response.
        InstMobileGradingTypeResponse response = new InstMobileGradingTypeResponse();
        // Check parameter
        if (courseId == null || assessmentId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return GetMobileGradingType(courseId, assessmentId);
    }

    /**
     * Refresh the assessment overview
     * @param courseId course ID
     * @param shouldWriteCache Boolean value indicating whether to write cache
     * @param assessmentId assessment ID
     * @param forceRefreshModel Boolean value indicating whether to force refresh
     * @return InstAssessmentOverviewResponse
     */
    public InstAssessmentOverviewResponse refreshAssessmentOverview(String courseId, boolean shouldWriteCache, String assessmentId, boolean shouldIncludeGradeExceptionDate, boolean forceRefreshModel) {
        // Only the two ids are checked; the boolean flags are passed through unchanged.
        InstAssessmentOverviewResponse response = new InstAssessmentOverviewResponse();
        // Check parameter
        if (courseId == null || assessmentId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return RefreshAssessmentOverview(courseId, shouldWriteCache, assessmentId, shouldIncludeGradeExceptionDate, forceRefreshModel);
    }

    /**
     * Refresh Grade Summary
     * @param courseId course ID
     * @param shouldWriteCache Boolean value indicating whether to write cache
     * @param assessmentId assessment ID
     * @param forceRefreshModel Boolean value indicating whether to force refresh
     * @return InstAssessmentGradeSummaryResponse
     */
    public InstAssessmentGradeSummaryResponse refreshGradeSummary(String courseId, boolean shouldWriteCache, String assessmentId, boolean shouldIncludeGradeExceptionData, boolean forceRefreshModel) {
        // A null id gives a request-error response; otherwise the native refresh result is
        // returned as it is.
        InstAssessmentGradeSummaryResponse response = new InstAssessmentGradeSummaryResponse();
        // Check parameter
        if (courseId == null || assessmentId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return RefreshGradeSummary(courseId, shouldWriteCache, assessmentId, shouldIncludeGradeExceptionData, forceRefreshModel);
    }

    /**
     * Refresh assessment mobile grading type
     * @param courseId course ID
     * @param shouldWriteCache Boolean value indicating whether to write cache
     * @param assessmentId assessment ID
     * @param assessmentType assessment type
     * @param forceRefreshModel Boolean value indicating whether to force refresh
     * @return InstMobileGradingTypeResponse
     */
    public InstMobileGradingTypeResponse refreshMobileGradingType(String courseId, boolean shouldWriteCache, String assessmentId, int assessmentType, boolean forceRefreshModel) {
        // assessmentType is passed straight to native code with no range check.
        InstMobileGradingTypeResponse response = new InstMobileGradingTypeResponse();
        // Check parameter
        if (courseId == null || assessmentId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return RefreshMobileGradingType(courseId, shouldWriteCache, assessmentId, assessmentType, forceRefreshModel);
    }

    //--------------------------------------------- Private Functions ---------------------------------------------------

    public BBInstAssessmentService(Pointer p) { super(p); }
    // Public so JavaCPP can call it; the constructor already calls it, so calling it again would
    // allocate a new native object.
    public native void allocate();

    // These natives take @StdString arguments, so callers must pass non-null strings; the public
    // wrappers above make sure of that.
    private @SmartPtr(retType = "BBMobileSDK::InstAssessmentOverviewResponse")
    native InstAssessmentOverviewResponse GetAssessmentOverview(@StdString String courseId, @StdString String assessmentId);

    private @SmartPtr(retType = "BBMobileSDK::InstAssessmentGradeSummaryResponse")
    native InstAssessmentGradeSummaryResponse GetGradeSummary(@StdString String courseId, @StdString String assessmentId);

    private @SmartPtr(retType = "BBMobileSDK::InstMobileGradingTypeResponse")
    native InstMobileGradingTypeResponse GetMobileGradingType(@StdString String courseId, @StdString String assessmentId);

    private @SmartPtr(retType = "BBMobileSDK::InstAssessmentOverviewResponse")
    native InstAssessmentOverviewResponse RefreshAssessmentOverview(@StdString String courseId, boolean shouldWriteCache, @StdString String assessmentId, boolean shouldIncludeGradeExceptionData, boolean forceRefreshModel);

    private @SmartPtr(retType = "BBMobileSDK::InstAssessmentGradeSummaryResponse")
    native InstAssessmentGradeSummaryResponse RefreshGradeSummary(@StdString String courseId, boolean shouldWriteCache, @StdString String assessmentId, boolean shouldIncludeGradeExceptionData, boolean forceRefreshModel);

    private @SmartPtr(retType = "BBMobileSDK::InstMobileGradingTypeResponse")
    native InstMobileGradingTypeResponse RefreshMobileGradingType(@StdString String courseId, boolean shouldWriteCache, @StdString String assessmentId, int assessmentType, boolean forceRefreshModel);
}
