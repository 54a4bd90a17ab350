/*
 * Fetches an instructor's grading view of a submission and saves draft scores or rubric criteria.
 * Each grade gets an input formatter built from the course's grade display settings. fetchGrading
 * loads the submission from cache or with a forced refresh, converts it, and stores the course
 * view type in the courseViewType field before applying formatters. getGradeDisplaySetting returns
 * null until that field is set, so draftGrade attaches a formatter only after an earlier
 * fetchGrading on the same instance recorded a view type. Both draft paths first turn the too-low
 * app version response code into an AssessmentGradingException, then run the shared error check.
 */
package com.melnofen.android.bbinstructor.assessmentgrading;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragmentDataProvider;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGrading;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;
import com.melnofen.android.bbassessmentgrading.library.exception.AssessmentGradingException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeFormatter;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.inst.model.grade.InstDraftSubmissionGradeResponse;
import com.melnofen.mobile.inst.model.grade.InstSubmissionDetailResponse;
import com.melnofen.mobile.inst.service.BBInstAssessmentService;
import com.melnofen.mobile.inst.service.BBInstGradingService;
import com.melnofen.mobile.inst.service.BBInstSubmissionService;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.grade.GradeDisplaySettingResponse;
import com.melnofen.mobile.shared.model.grade.bean.CourseGradeDisplaySettingBean;
import com.melnofen.mobile.shared.model.grade.bean.FieldGradeDisplaySettingBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.math.RoundingMode;

public class AssessmentGradingDataProviderImpl extends AssessmentGradingRecycleFragmentDataProvider {
    public BBInstSubmissionService submissionService;
    public BBInstGradingService gradingService;
    public BBUtilityService utilityService;
    /**
     * Shared state written only by fetchGrading; null until a fetch sees a course bean with an
     * in-range view type index, and otherwise keeps the value from an earlier fetch.
     */
    public SharedConst.CourseViewType courseViewType;

    public AssessmentGradingDataProviderImpl() {
        submissionService = ServiceManager.getInstance().get(BBInstSubmissionService.class);
        gradingService = ServiceManager.getInstance().get(BBInstGradingService.class);
        BBInstAssessmentService assessmentService = ServiceManager.getInstance().get(BBInstAssessmentService.class);
        utilityService = ServiceManager.getInstance().get(BBUtilityService.class);
    }

    /**
     * Only ResponseCodeAppVersionTooLowToGrade throws here; every other code is left for the
     * general exception check that follows.
     */
    public static void checkAppVersionToGrade(int responseCode) {
        SharedConst.ResponseCode code = SharedConst.ResponseCode.getTypeFromValue(responseCode);
        if (code == SharedConst.ResponseCode.ResponseCodeAppVersionTooLowToGrade) {
            throw AssessmentGradingException.newAppVersionToLowException();
        }
    }

    public final Grade draftGrade(String courseId, boolean isOrg, String courseWorkId,
                             String submissionId, Grade grade) throws CommonException {
        // Only the raw score is drafted; feedback and criteria are passed as null.
        InstDraftSubmissionGradeResponse response = gradingService.draftSubmissionGrade(
                courseId, isOrg, courseWorkId, submissionId, null, grade.getRawScore(), null);

        // Runs before the general check so the too-low version case raises its own grading
        // exception instead of a generic error.
        checkAppVersionToGrade(response.GetErrorCode());
        CommonExceptionUtil.checkException(response, false);
        SubmissionBean submissionBean = response.getSubmissionBean();
        // The returned grade bean may convert to null, in which case no formatter is attached and
        // null is returned.
        Grade gradeBean = CourseSDKUtil.convertGradeBean(submissionBean.getGrade());
        if (gradeBean != null) {
            // Uses shouldThrow false; with no recorded view type this yields null, and
            // createGradeFormatter then returns a null formatter.
            CourseGradeDisplaySettingBean displaySetting = getGradeDisplaySetting(false);
            gradeBean.setInputFormatter(createGradeFormatter(displaySetting));
        }
        return gradeBean;
    }

    @Nullable
    public final AssessmentGrading fetchGrading(@NonNull String courseId,
                                          @NonNull String courseWorkId,
                                          String columnId,
                                          @NonNull String submissionId,
                                           boolean isOrg,
                                           boolean isCache) throws CommonException {
        InstSubmissionDetailResponse response;
        // columnId and isOrg are passed only on the refresh path; the cached read uses course,
        // course work and submission IDs.
        if (isCache) {
            response = submissionService.getGradingSubmission(courseId, courseWorkId, submissionId);
        } else {
            response = submissionService.refreshGradingSubmission(courseId, isOrg, courseWorkId, columnId, submissionId,true);
        }

        CommonExceptionUtil.checkException(response);
        // Conversion takes the grade item, the current submission and the response's
        // rubric-grading flag.
        AssessmentGrading grading = AssessmentGradingDataUtil.convertSubmissionBean2AssessmentGrading(response.getGradeItemBean(),
                response.getCurrentSubmissionBean(), response.GetIsRubricGrading());
        CourseOutlineObjectBean courseWorkBean = AssessmentGradingDataUtil.convert2CourseWorkByType(response.getGradeItemBean());
        if (courseWorkBean != null) {
            CourseBean courseBean = courseWorkBean.getCourse();
            if (courseBean != null) {
                int viewTypeIndex = courseBean.getCourseViewType();
                // Only an index below values().length is used; an index equal to the count leaves
                // courseViewType unchanged.
                if (viewTypeIndex < SharedConst.CourseViewType.values().length) {
                    courseViewType = SharedConst.CourseViewType.values()[viewTypeIndex];
                }
            }
        }

        // Must run after the view type is stored, because the display settings lookup depends on
        // it.
        applyGradeFormatter(grading);
        return grading;
    }

    public final CourseGradeDisplaySettingBean getGradeDisplaySetting(boolean shouldThrow) throws CommonException {

        // Without a view type the service is not called at all.
        if (courseViewType == null) {
            return null;
        }

        // Loaded with the smart cache strategy, then checked with the caller's shouldThrow choice.
        GradeDisplaySettingResponse response = utilityService.loadGradeDisplaySetting(SharedConst.CacheStrategy.SMART_CACHE.value());
        CommonExceptionUtil.checkException(response, shouldThrow);

        // Ultra and original course views each select their own settings bean; any other view type
        // yields null and so no formatter.
        switch (courseViewType) {
            case ULTRA_COURSE_VIEW:
                return response.getUltraCourseBean();
            case ORIGINAL_COURSE_VIEW:
                return response.getOriginalCourseBean();
            default:
                return null;
        }
    }

    @Override
    public SubmissionInfo draftCriteria(@NonNull String courseId, @NonNull String courseWorkId,
                                               @NonNull String submissionId,
                                               @NonNull GradingCriteria gradingCriteria, boolean isOrg) throws CommonException {
        // Rubric criteria are drafted alone: feedback and score are null.
        GradeCriteriaBean bean = AssessmentGradingDataUtil.toCriteriaBean(gradingCriteria);
        InstDraftSubmissionGradeResponse response = gradingService.draftSubmissionGrade(
                courseId, isOrg, courseWorkId, submissionId, null, null, bean);


        checkAppVersionToGrade(response.GetErrorCode());
        CommonExceptionUtil.checkException(response, false);

        // Re-reads the submission from cache with a null columnId and returns its submission part;
        // this re-fetch also re-applies formatters and may update courseViewType.
        return fetchGrading(courseId, courseWorkId, null, submissionId, isOrg, true).getSubmission();

    }

    @Override
    public Grade draftSubmissionGrade(@NonNull String courseId, @NonNull String courseWorkId,
                                      @NonNull String submissionId, boolean isOrg, Grade grade) throws CommonException {
        // Delegates with isOrg moved to draftGrade's parameter order.
        return draftGrade(courseId, isOrg, courseWorkId, submissionId, grade);
    }

    public final void applyGradeFormatter(AssessmentGrading grading) throws CommonException {
        // Uses shouldThrow true, unlike draftGrade; the setting may still be null, which leaves
        // null formatters on the grades.
        CourseGradeDisplaySettingBean displaySetting = getGradeDisplaySetting(true);
        SubmissionInfo info = grading.getSubmission();
        // With no submission info nothing is formatted; the grading itself is dereferenced, so it
        // must be non-null.
        if (info != null) {
            Grade grade = info.getCurrentGrade();
            if (grade != null) {
                // The current grade and the criteria grade each get their own formatter instance
                // built from the same settings.
                grade.setInputFormatter(createGradeFormatter(displaySetting));
            }

            GradingCriteria gradingCriteria = info.getCurrentGradingCriteria();
            if (gradingCriteria != null) {
                Grade gradingCriteriaGrade = gradingCriteria.getGrade();
                if (gradingCriteriaGrade != null) {
                    gradingCriteriaGrade.setInputFormatter(createGradeFormatter(displaySetting));
                }
            }
        }
    }

    public final GradeFormatter createGradeFormatter(CourseGradeDisplaySettingBean displaySettingBean) {
        if (displaySettingBean == null) {
            return null;
        }
        // Only the submission grade field's settings drive input formatting.
        FieldGradeDisplaySettingBean fieldGradeDisplaySettingBean = displaySettingBean.getSubmission().getGrade();
        GradeFormatter gradeFormatter = new GradeFormatter();
        // The stored rounding mode is converted through RoundingMode.valueOf.
        gradeFormatter.setRoundingMode(RoundingMode.valueOf(fieldGradeDisplaySettingBean.getRoundingMode()));
        // The input character count limits the total digits, and the digit count limits the
        // integer digits.
        gradeFormatter.setMaximumDigits(fieldGradeDisplaySettingBean.getInputCharacterCount());
        gradeFormatter.setMaxIntegerDigits(fieldGradeDisplaySettingBean.getDigitCount());
        return gradeFormatter;
    }

    @Override
    public AssessmentGrading fetchAssessmentGrading(@NonNull String courseId, @NonNull String courseWorkId, @NonNull String submissionId, String columnId, boolean isOrg, boolean isCacheNeeded) throws CommonException {
        // Reorders the arguments to fetchGrading's signature, where columnId comes before
        // submissionId.
        return fetchGrading(courseId, courseWorkId, columnId, submissionId, isOrg, isCacheNeeded);
    }
}
