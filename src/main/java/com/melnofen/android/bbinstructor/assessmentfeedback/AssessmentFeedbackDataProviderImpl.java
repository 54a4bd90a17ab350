/*
 * Reads and drafts an instructor's feedback comment on a single submission using the instructor
 * submission and grading services. fetchSubmissionFeedback always returns a SubmissionFeedback
 * object, but fills it only when the response maps to no error and carries a current submission.
 * The filled comment is the first comment on the grade, and the read-only flag mirrors whether the
 * submission is graded. saveSubmissionFeedback converts the text to HTML and drafts it as a grade
 * with no score or criteria. It throws CommonException when the response maps to an error.
 */
package com.melnofen.android.bbinstructor.assessmentfeedback;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentfeedback.AssessmentFeedbackDataProvider;
import com.melnofen.android.assessmentfeedback.data.SubmissionFeedback;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.inst.model.grade.InstDraftSubmissionGradeResponse;
import com.melnofen.mobile.inst.model.grade.InstSubmissionDetailResponse;
import com.melnofen.mobile.inst.service.BBInstGradingService;
import com.melnofen.mobile.inst.service.BBInstSubmissionService;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

import java.util.ArrayList;

public class AssessmentFeedbackDataProviderImpl extends AssessmentFeedbackDataProvider {
    public BBInstGradingService gradingService;
    public BBInstSubmissionService submissionService;
    public AssessmentFeedbackDataProviderImpl() {
        // A failed lookup is only logged at debug level; a service that was not resolved stays
        // null, and if only the second lookup fails, submissionService is still set.
        try {
            submissionService = ServiceManager.getInstance().get(BBInstSubmissionService.class);
            gradingService = ServiceManager.getInstance().get(BBInstGradingService.class);
        } catch (Exception e) {
            Logr.debug("AssessmentFeedbackDataProviderImpl", e);
        }
    }

    @Override
    public SubmissionFeedback fetchSubmissionFeedback(@NonNull String courseId, @NonNull String courseWorkId,
                                                      @NonNull String submissionId, boolean isOrg,
                                                      @NonNull String columnId, boolean isCacheNeeds) {

        SubmissionFeedback feedback = new SubmissionFeedback();
        InstSubmissionDetailResponse response = submissionService.getGradingSubmission(courseId, courseWorkId, submissionId);

        // The response is reduced to a response code and then to a CommonError; null means
        // success, and any error leaves the feedback empty.
        CommonError commonError = CommonExceptionUtil.convert2CommonError(ResponseUtil.toResponseCode(response));

        if (null == commonError) {
            SubmissionBean bean = response.getCurrentSubmissionBean();
            if (null != bean) {
                SharedGradeBean gradeBean = bean.getGrade();
                // Only the GRADED status counts as graded; every other status value gives false.
                boolean isGraded = SharedConst.SubmissionGradeStatus.getTypeFromValue(bean.getGradeStatus())
                        == SharedConst.SubmissionGradeStatus.GRADED;

                if (null != gradeBean) {
                    ArrayList<CommentBean> comments = gradeBean.getComments();

                    // Only the first comment is used; an empty list leaves the feedback comment
                    // unset.
                    if (comments.size() > 0) {
                        CommentBean comment = comments.get(0);

                        if (null != comment) {
                            // A graded comment is kept as stored, while ungraded, editable
                            // feedback is shown as plain text stripped of HTML.
                            feedback.setComment(isGraded ? comment.getComment(): HtmlUtil.getPlainText(comment.getComment()));
                        }
                    }
                }

                // Set whenever a current submission exists, even when it has no grade bean, so
                // graded submissions are read-only.
                feedback.setIsReadOnly(isGraded);
            }
        }

        return feedback;
    }

    @Override
    public void saveSubmissionFeedback(@NonNull String courseId, boolean isOrg,
                                       @NonNull String courseWorkId, @NonNull String submissionId,
                                       @NonNull String feedback) throws CommonException {

        // Only the comment is drafted: plain text becomes HTML, and the score and criteria
        // arguments are null.
        InstDraftSubmissionGradeResponse response = gradingService.draftSubmissionGrade(
                courseId, isOrg, courseWorkId, submissionId, HtmlUtil.toHtml(feedback), null, null);

        CommonError commonError = CommonExceptionUtil.convert2CommonError(ResponseUtil.toResponseCode(response), false);

        // The error value is logged before being wrapped in a CommonException for the caller.
        if (null != commonError) {
            Logr.debug("AssessmentFeedbackDataProviderImpl", commonError.getValue());
            throw new CommonException(commonError);
        }
    }
}
