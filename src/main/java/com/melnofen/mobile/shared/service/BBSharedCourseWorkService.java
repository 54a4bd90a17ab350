/*
 * Forwards course-work and submission operations to a native service through JavaCPP: password
 * checks, content deletion, fetching and refreshing course work and submissions, and updating
 * assessment settings. Each public method hands its arguments unchanged to a private native
 * method, and only updateCourseAssesmentSettings adds a null check. Results are Java wrappers
 * around native smart pointers. The no-argument constructor creates the native object, and the
 * Pointer constructor wraps an existing one.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.model.outline.SubmissionResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("SharedCourseWorkService")
@Namespace("BBMobileSDK")
@Platform(
        include={"shared/service/SharedCourseWorkService.h"},
        link="BlackboardMobile"
)
public class BBSharedCourseWorkService extends Pointer {
    // allocate() must run before any instance method, since each native call acts on the address
    // it stores.
    public BBSharedCourseWorkService() {
        allocate();
    }

    // All five arguments, including both force flags, go to native code untouched, with no null
    // checks here.
    public SubmissionResponse checkPassword(String courseWorkId, String password, String attemptId, boolean forcePastSubmission, boolean forceSubmit) {
        return CheckPassword(courseWorkId, password, attemptId, forcePastSubmission, forceSubmit);
    }

    // isDeleteSuccess and isFromCache pass straight through, and this wrapper does not look at
    // them.
    public SharedBaseResponse deleteCourseContent(String courseWorkId, boolean isDeleteSuccess, String contentId, boolean isFromCache) {
        return DeleteCourseContent(courseWorkId, isDeleteSuccess, contentId, isFromCache);
    }

    public CourseWorkResponse getCourseWorkById(String courseId, String courseWorkId, int objectType) {
        return GetCourseWorkById(courseId, courseWorkId, objectType);
    }

    public SubmissionResponse getSubmissionById(String courseId, String courseWorkId, int objectType, String attemptId) {
        return GetSubmissionById(courseId, courseWorkId, objectType, attemptId);
    }

    public CourseWorkResponse refreshCourseWorkById(String courseId, boolean forceRefresh, String courseWorkId, int objectType, boolean useCache) {
        return RefreshCourseWorkById(courseId, forceRefresh, courseWorkId, objectType, useCache);
    }

    public SubmissionResponse refreshSubmissionById(String courseId, boolean forceRefresh, String courseWorkId, int objectType, String attemptId, boolean useCache) {
        return RefreshSubmissionById(courseId, forceRefresh, courseWorkId, objectType, attemptId, useCache);
    }

    // A null settings object returns null without a native call, while courseId and courseWorkId
    // are not checked.
    public CourseWorkResponse updateCourseAssesmentSettings(String courseId, boolean forceRefresh, String courseWorkId, CourseWorkResponse asmtSettingsParam) {
        if(asmtSettingsParam == null) {
            return null;
        }

        return UpdateCourseAssesmentSettings(courseId, forceRefresh, courseWorkId, asmtSettingsParam);
    }

    // Overload that adds studentId. Java selects it by its seven parameters and forwards to the
    // native declaration with the same list.
    public SubmissionResponse refreshSubmissionById(String courseId, boolean forceRefresh, String courseWorkId, int objectType, String attemptId, String studentId, boolean useCache) {
        return RefreshSubmissionById(courseId, forceRefresh, courseWorkId, objectType, attemptId, studentId, useCache);
    }

    public BBSharedCourseWorkService(Pointer p) {
        super(p);
    }

    @SmartPtr(retType = "BBMobileSDK::SubmissionResponse")
    private native SubmissionResponse CheckPassword(String courseWorkId, String password, String attemptId, boolean forcePastSubmission, boolean forceSubmit);


    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse DeleteCourseContent(String courseWorkId, boolean isDeleteSuccess, String contentId, boolean isFromCache);

    @SmartPtr(retType = "BBMobileSDK::CourseWorkResponse")
    private native CourseWorkResponse GetCourseWorkById(String courseId, String courseWorkId, int objectType);

    @SmartPtr(retType = "BBMobileSDK::SubmissionResponse")
    private native SubmissionResponse GetSubmissionById(String courseId, String courseWorkId, int objectType, String attemptId);

    @SmartPtr(retType = "BBMobileSDK::CourseWorkResponse")
    private native CourseWorkResponse RefreshCourseWorkById(String courseId, boolean forceRefresh, String courseWorkId, int objectType, boolean useCache);

    // Two native declarations share the name RefreshSubmissionById and differ only by studentId.
    // Each binds to the native overload with the matching parameters, so both must stay in step
    // with the header.
    @SmartPtr(retType = "BBMobileSDK::SubmissionResponse")
    private native SubmissionResponse RefreshSubmissionById(String courseId, boolean forceRefresh, String courseWorkId, int objectType, String attemptId, String studentId, boolean useCache);

    @SmartPtr(retType = "BBMobileSDK::SubmissionResponse")
    private native SubmissionResponse RefreshSubmissionById(String courseId, boolean forceRefresh, String courseWorkId, int objectType, String attemptId, boolean useCache);

    // paramType makes JavaCPP pass asmtSettingsParam to native code as a smart pointer of the
    // named type, not as a plain pointer.
    @SmartPtr(paramType="BBMobileSDK::CourseWorkResponse", retType = "BBMobileSDK::CourseWorkResponse")
    private native CourseWorkResponse UpdateCourseAssesmentSettings(String courseId, boolean forceRefresh, String courseWorkId, CourseWorkResponse asmtSettingsParam);

    private native void allocate();
}
