/*
 * Java wrapper over a native course-assessment service that fetches a course's assessments,
 * refreshes them asynchronously and stops pending loads. Each public method first rejects null
 * arguments by returning a response that carries the request-error code, making no native call.
 * Otherwise it forwards to a private native method. The refresh path hands the native side an
 * IBBCourseAssessmentCallback; native code later calls its call method with a shared response,
 * which is unwrapped and passed to the subclass's invoked. The no-arg constructor allocates the
 * native service and must run before anything else.
 */
package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.InstCourseAssessmentResponse;
import com.melnofen.mobile.shared.model.grade.InstCourseAssessmentResponseShared;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Interface for calling Inst course assessment service API
 */
@Name("InstCourseAssessmentService")
@Namespace("BBMobileSDK")
@Platform(include = {"inst/service/InstCourseAssessmentService.h",
        "shared/model/grade/InstCourseAssessmentResponse.h"}, link = "BlackboardMobile")
public class BBInstCourseAssessmentService extends Pointer {

    /**
     * Callback wrapped for course assessment response
     */
    public static abstract class IBBCourseAssessmentCallback extends FunctionPointer {
        public IBBCourseAssessmentCallback(){
            allocate();
        }

        public abstract void invoked(InstCourseAssessmentResponse response);

        /**
         * Entry point the native side calls, with the response held in a shared pointer passed by
         * value; get() unwraps it so subclasses see only a plain InstCourseAssessmentResponse.
         */
        public void call(@ByVal InstCourseAssessmentResponseShared shared) {
            invoked(shared.get());
        }

        private native void allocate();
    }

    /**
     * Constructor
     */
    public BBInstCourseAssessmentService(){
        allocate();
    }

    /**
     * Get the course assessments
     * @param courseId courseId
     * @param shouldIncludeEmptyCategory indicating whether empty categories are included
     * @return InstCourseAssessmentResponse
     */
    public InstCourseAssessmentResponse getCourseAssessments(String courseId, boolean shouldIncludeEmptyCategory) {
        // Allocated before validation; it is returned only on the null-courseId path, and
        // otherwise the native result is returned instead.
        InstCourseAssessmentResponse response = new InstCourseAssessmentResponse();
        // Check parameter
        if (courseId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        return GetCourseAssessments(courseId, shouldIncludeEmptyCategory);
    }

    /**
     * Refresh course assessments
     * @param courseId course ID
     * @param shouldIncludeEmptyCategory indicating whether empty categories are included
     * @param callback callback wrapper
     * @return SharedBaseResponse
     */
    public SharedBaseResponse refreshCourseAssessments(String courseId, boolean shouldIncludeEmptyCategory,
                                                                   IBBCourseAssessmentCallback callback) {
        // Both courseId and callback are required; the callback is the only way results come back,
        // so a missing one ends here with the request-error code.
        SharedBaseResponse response = new SharedBaseResponse();
        // Check parameter
        if (courseId == null || callback == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        // The native call returns an int status rather than a response, so it is stored as this
        // response's error code; the assessments themselves arrive later through callback.invoked.
        response.SetErrorCode(RefreshCourseAssessments(courseId, shouldIncludeEmptyCategory, callback));
        return response;
    }

    /**
     * Stop all the loading outstanding requests
     * @param courseId course ID
     * @return SharedBaseResponse
     */
    public SharedBaseResponse stopLoadingCourseAssessments(String courseId) {
        SharedBaseResponse response = new SharedBaseResponse();
        // Check parameter
        if (courseId == null) {
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }

        // The native response is returned unchanged, carrying the stop result for courseId.
        return StopLoadingCourseAssessments(courseId);
    }

    //----------------------------------------- Private Function --------------------------------------------------
    public BBInstCourseAssessmentService(Pointer p) { super(p); }
    public native void allocate();

    private @SmartPtr(retType = "BBMobileSDK::InstCourseAssessmentResponse")
    native InstCourseAssessmentResponse GetCourseAssessments(@StdString String courseId,
                                                              boolean shouldIncludeEmptyCategory);

    // Takes the callback by value as a JavaCPP function pointer; the int result is the status that
    // refreshCourseAssessments records.
    private native int RefreshCourseAssessments(@StdString String courseId, boolean shouldIncludeEmptyCategory,
                        @ByVal IBBCourseAssessmentCallback callback);

    private @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    native SharedBaseResponse StopLoadingCourseAssessments(@StdString String courseId);
}
