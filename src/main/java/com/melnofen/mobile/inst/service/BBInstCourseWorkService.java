/*
 * Thin binding that asks the native course-work service for a preview of one attempt at an
 * assessment for a given user, and returns the native SubmissionResponse. The public
 * previewAssessment forwards its five arguments unchanged to the private native PreviewAssessment.
 * The service object must first be allocated by the no-arg constructor or wrapped from an existing
 * Pointer.
 */
package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.shared.model.outline.SubmissionResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("InstCourseWorkService")
@Namespace("BBMobileSDK")
@Platform(include = {"inst/service/InstCourseWorkService.h",
        "shared/model/outline/SubmissionResponse.h"}, link = "BlackboardMobile")
public class BBInstCourseWorkService extends Pointer {


    //--------------------------------------------- Public Functions ---------------------------------------------------
    public BBInstCourseWorkService() {
        allocate();
    }

    /**
     * Preview assessment
     * @param courseId course ID
     * @param assessmentId assessment ID
     * @param attempt number of attempt
     * @param userId user ID
     * @return SubmissionResponse
     */
    public SubmissionResponse previewAssessment(String courseId,
                                               boolean taskIsOriginality,
                                               String assessmentId,
                                               int attempt,
                                               String userId) {
        // No argument is checked here; all five, including the taskIsOriginality flag and the
        // attempt number, go straight to the native call.
        return PreviewAssessment(courseId, taskIsOriginality, assessmentId, attempt, userId);
    }

    //--------------------------------------------- Private Functions ---------------------------------------------------
    public BBInstCourseWorkService(Pointer p) { super(p); }
    private native void allocate();

    // The result comes back through a smart pointer of the native submission-response type and is
    // wrapped as a SubmissionResponse.
    private @SmartPtr(retType = "BBMobileSDK::SubmissionResponse")native SubmissionResponse PreviewAssessment(String courseId,
                                                                                                boolean taskIsOriginality,
                                                                                                String assessmentId,
                                                                                                int attempt,
                                                                                                String userId);

}
