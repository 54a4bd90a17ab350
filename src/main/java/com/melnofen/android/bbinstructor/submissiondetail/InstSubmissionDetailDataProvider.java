/*
 * Loads an assessment submission for the instructor to preview. preview asks the instructor course
 * work service for the preview submission and also fetches the course work detail. On success it
 * keeps both beans in fields and converts them through SubmissionDetailAdapter. Error codes are
 * mapped to a password failure or to a general exception. getLocalSubmission rebuilds the
 * Submission from those stored beans, so it reflects the last successful preview. Of the other
 * interface methods, view, start and continueDraft return null and the rest have empty bodies.
 */
package com.melnofen.android.bbinstructor.submissiondetail;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailDataProvider;
import com.melnofen.android.submissiondetail.data.SubmissionException;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.inst.service.BBInstCourseWorkService;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.model.outline.SubmissionResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;

public class InstSubmissionDetailDataProvider extends BaseDataProviderImpl implements AssessmentSubmissionDetailDataProvider {

    public BBInstCourseWorkService instCourseWorkService;

    public BBSharedCourseWorkService sharedCourseWorkService;

    /**
     * This field and courseWorkBean are set only by a successful preview and stay null until then.
     */
    public SubmissionBean submissionBean;

    public CourseWorkBean courseWorkBean;

    public InstSubmissionDetailDataProvider() {
        instCourseWorkService = ServiceManager.getInstance().get(BBInstCourseWorkService.class);
        sharedCourseWorkService = ServiceManager.getInstance().get(BBSharedCourseWorkService.class);
    }

    @Override
    public Submission preview(String courseId, String courseWorkId, int attemptNumber, String password, boolean allowCache)
            throws CommonException, SubmissionException {

        // Both requests are made before either response is checked, so the course work detail is
        // fetched even when the preview fails.
        SubmissionResponse submissionResponse =
                instCourseWorkService.previewAssessment(courseId, allowCache, courseWorkId, attemptNumber, password);
        CourseWorkResponse courseWorkResponse = sharedCourseWorkService.getCourseWorkById(courseId, courseWorkId,
                SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value());

        // A null response carries no error code, so it is reported as a general error.
        if (submissionResponse == null) {
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        } else if (ResponseUtil.isOk(submissionResponse.GetErrorCode())) {
            submissionBean = submissionResponse.getSubmissionBean();
            // The course work bean may be null here; the adapter receives it as it is.
            courseWorkBean = extractCourseWork(courseWorkResponse);
            return SubmissionDetailAdapter.getSubmissionFromBean(submissionBean, courseWorkBean);
        } else {
            SharedConst.ResponseCode responseCode = ResponseUtil.toResponseCode(submissionResponse.GetErrorCode());
            // A wrong assessment password gets its own SubmissionException code, apart from the
            // CommonException used for other failures.
            if (responseCode == SharedConst.ResponseCode.ResponseCodeTestAssignmentPasswordError) {
                throw new SubmissionException(SubmissionException.AssessmentErrorCode.PasswordVerifyFailure);
            } else {
                // Every other non-OK code goes to throwExceptionAlways, built from the submission
                // response.
                CommonExceptionUtil.throwExceptionAlways(submissionResponse);
            }
        }

        // This line is reached only if the error branch above returns without throwing.
        return null;
    }

    @Override
    public void saveDraftInBackground(String courseId, String courseWorkId, Submission draft, boolean isForceSync) {}

    @Override
    public Submission view(String courseId, String submissionId, int attemptId, String password, boolean isAddHead,
                           boolean allowCache) throws CommonException {
        return null;
    }

    @Override
    public Submission start(String courseId, String resourceId, int attemptNumber, String password, boolean isAddHead)
            throws SubmissionException, CommonException {
        return null;
    }

    @Override
    public Submission continueDraft(String courseId, String resourceId, String submissionId, int attemptNumber,
                                    String password, boolean isAddHead, boolean allowCache)
            throws SubmissionException, CommonException {
        return null;
    }

    @Override
    public void saveDraft(String courseId, String resourceId, Submission submission, boolean isAppneded) {

    }

    @Override
    public Submission getLocalSubmission() {
        // The result is rebuilt from the stored beans on each call, so it matches the last
        // successful preview, or is built from null beans if none has succeeded.
        return SubmissionDetailAdapter.getSubmissionFromBean(submissionBean, courseWorkBean);
    }

    @Override
    public void submitInBackground(String courseId, String courseWorkId, Submission submission, boolean expectNoResponse) {}

    public final CourseWorkBean extractCourseWork(CourseWorkResponse courseWorkResponse) {
        // Either a null response or a response without a bean gives null, so callers need not
        // check both cases.
        if (courseWorkResponse == null || courseWorkResponse.getCourseWorkBean() == null) {
            return null;
        }
        return courseWorkResponse.getCourseWorkBean();
    }
}
