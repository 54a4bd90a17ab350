/*
 * Converts a CourseWorkBean into a new AssessmentDetail. toAssessmentDetail is the entry point: it
 * copies scalar fields, then fills the detail with buildInitParameter, convertAttachments and
 * buildDetailItems, and calls applyOperationMode for instructors or open courses. SCORM content
 * and content whose test paper is unsupported each get a view URL; the unsupported case runs
 * later, so its URL wins when both apply. Several steps branch on
 * AssessmentDetailBeanUtil.isPreview(), so in preview the same bean yields different attempt
 * counts, due states, visibility rows and operation mode.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptsAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItem;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItemType;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DueAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradeAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradingCriteriaAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcome;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcomesAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.TimedAttribute;
import com.melnofen.android.bbinstructor.assessmentdetail.AssessmentDetailBeanUtil;
import com.melnofen.android.bbinstructor.util.CourseOutlineObjectWebURLUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.OutcomeBean;

import java.util.ArrayList;
import java.util.List;

public abstract class AssessmentDetailConverter {

    /**
     * Returns null for a null bean and a new AssessmentDetail otherwise. The bean's getCourse()
     * must return a course, because its closed flag is read directly with no null check.
     */
    public static AssessmentDetail toAssessmentDetail(@Nullable CourseWorkBean courseWorkBean) {
        AssessmentDetail assessmentDetail = null;
        if (courseWorkBean != null) {
            assessmentDetail = new AssessmentDetail();
            assessmentDetail.setAssessmentDesc(courseWorkBean.getDescription());

            // True only when the bean is force-complete and getUnsyncedSubmission() is null; a
            // pending unsynced submission makes it false even for a force-complete item.
            assessmentDetail.setSkipForceComplete(courseWorkBean.getUnsyncedSubmission() == null && courseWorkBean.isForceComplete());

            assessmentDetail.setOutlineTypeId(courseWorkBean.getCourseOutLineType());
            // Both the raw outline type id and its converted ContentType are stored; isScormBean
            // repeats the same conversion.
            assessmentDetail.setContentType(CourseSDKUtil.convertContentTypeFromSdk(courseWorkBean.getCourseOutLineType()));
            // init parameter
            assessmentDetail.setAssessmentInitParameter(buildInitParameter(courseWorkBean));

            // attachment
            List<Attachment> attachments = convertAttachments(courseWorkBean);
            assessmentDetail.setAttachments(attachments);

            // detail item
            List<DetailItem> detailItems = buildDetailItems(courseWorkBean);
            assessmentDetail.setItems(detailItems);
            assessmentDetail.setIsClosed(courseWorkBean.getCourse().getIsClosed());
            assessmentDetail.setTimed(courseWorkBean.isTimerOn());
            assessmentDetail.setTimeLimit(courseWorkBean.getTimeLimit());
            assessmentDetail.setSoftTimeLimit(courseWorkBean.getSoftTimeLimit());
            assessmentDetail.setContentSettingsConfig(AssessmentDetailBeanUtil.getContentSettings(courseWorkBean));
            assessmentDetail.setShowSettingsOption(courseWorkBean.getIsSettingsSupportedForContent());
            // A non-instructor in a closed course skips applyOperationMode, so the detail keeps
            // the operation mode and display attempt index it had after construction.
            if (CommonUtil.isInstructor() || !courseWorkBean.getCourse().getIsClosed()) {
                applyOperationMode(assessmentDetail, courseWorkBean);
            }

            // SCORM items use the bean's web URL as the view URL, and
            // CourseSDKUtil.convertScoLaunchType fills in the launch type on a new ScormAttribute.
            if (isScormBean(courseWorkBean)) {
                String webUrl = CourseOutlineObjectWebURLUtil.targetWebURL(courseWorkBean);
                assessmentDetail.setViewUrl(webUrl);
                ScormAttribute scormAttribute = new ScormAttribute();
                CourseSDKUtil.convertScoLaunchType(courseWorkBean, scormAttribute);
                assessmentDetail.setScormAttribute(scormAttribute);
            }

            // targetUrl first holds the unsupported-reason name from
            // getUnsupportedTestpaperSetting. An empty setting is replaced by the NONE constant's
            // name, and the view URL set below replaces any SCORM URL set above.
            if (!courseWorkBean.isTestpaperSupported()) {
                String targetUrl = courseWorkBean.getUnsupportedTestpaperSetting();
                if (StringUtil.isEmpty(targetUrl)) {
                    targetUrl = AssessmentDetail.UnSupportReason.NONE.name();
                }
                // Enum valueOf throws IllegalArgumentException for any string that is not an exact
                // constant name, such as a lower-case variant. Such values fall back to NONE, so
                // the conversion is not aborted.
                try {
                    assessmentDetail.setUnSupportReason(AssessmentDetail.UnSupportReason.valueOf(targetUrl));
                } catch (Exception e) {
                    assessmentDetail.setUnSupportReason(AssessmentDetail.UnSupportReason.NONE);
                }

                // targetUrl now holds the web URL. The fixed non-empty string is used only when a
                // reason other than NONE was parsed and the web URL is empty; with NONE, an empty
                // URL is kept as it is.
                targetUrl = CourseOutlineObjectWebURLUtil.targetWebURL(courseWorkBean);
                if (assessmentDetail.getUnSupportReason() != AssessmentDetail.UnSupportReason.NONE &&
                        StringUtil.isEmpty(targetUrl)) {
                    targetUrl = "mock url";
                }
                assessmentDetail.setViewUrl(targetUrl);
            }

            // The preview RWD URL is copied for every bean, whatever its type or support state.
            assessmentDetail.setPreviewRwdUrl(courseWorkBean.getRwdUrl());

        }
        return assessmentDetail;
    }

    /**
     * Returns null, not an empty list, when the bean has no attachments, so callers must handle
     * null. Each AttachmentBean maps to one Attachment, in the same order.
     */
    public static List<Attachment> convertAttachments(CourseWorkBean courseWorkBean) {
        List<Attachment> attachments = null;
        if (CollectionUtil.isNotEmpty(courseWorkBean.getAttachments())) {
            attachments = new ArrayList<>();
            for (AttachmentBean attachmentBean : courseWorkBean.getAttachments()) {
                Attachment attachment = AssessmentDetailBeanUtil.getAttachmentFromBean(attachmentBean);
                attachments.add(attachment);
            }
        }
        return attachments;
    }

    /**
     * Rows are added in a fixed order: due, attempts, maximum points, timer, force completion,
     * grading criteria, learned outcomes, preview visibility and access code. Only the attempts
     * row is unconditional, so the returned list is never empty.
     */
    public static List<DetailItem> buildDetailItems(CourseWorkBean courseWorkBean) {
        List<DetailItem> items = new ArrayList<>();
        if (AssessmentDetailBeanUtil.hasDueDate(courseWorkBean)) {
            DueAttribute due = new DueAttribute();
            due.setDueTime(courseWorkBean.getDueDate());
            // In preview the due status is forced to ASSESSMENT_STATE_DEFAULT; otherwise no status
            // is set here.
            if (AssessmentDetailBeanUtil.isPreview()) {
                due.setDueStatus(AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT);
            }
            DetailItem item = new DetailItem(DetailItemType.DUE, due);
            items.add(item);
        }

        AttemptsAttribute attempts = new AttemptsAttribute();
        int maxAttempts = courseWorkBean.getMaxNumberOfSubmission();
        // A maximum of -1 and a maximum of Integer.MAX_VALUE are both stored as Integer.MAX_VALUE
        // available attempts.
        if (maxAttempts == -1 || maxAttempts == Integer.MAX_VALUE) {
            attempts.setAvailableCount(Integer.MAX_VALUE);
        } else {
            // A granted additional attempt yields exactly one available attempt. It takes priority
            // over both preview and the submission count.
            if (courseWorkBean.isHasAdditionalAttempt()) {
                attempts.setAvailableCount(1);
            } else if (AssessmentDetailBeanUtil.isPreview()) {
                // Preview shows the full maximum and ignores any submissions.
                attempts.setAvailableCount(maxAttempts);
            } else {
                // available = max - submissions made, plus one when the last submission is a
                // draft. For example, max 3 with 2 submissions and a draft last gives 3 - 2 + 1 =
                // 2. Max 3 with 5 submissions gives -2, which is clamped to 0.
                int currentSubmissionNumber = courseWorkBean.getCurrentSubmissionNumber();
                int availableCount = maxAttempts - currentSubmissionNumber;
                if (courseWorkBean.isLastSubmitDraft()) {
                    availableCount++;
                }
                availableCount = availableCount < 0 ? 0 : availableCount;
                attempts.setAvailableCount(availableCount);
            }
        }
        DetailItem itemAttempt = new DetailItem(DetailItemType.ATTEMPTS, attempts);
        items.add(itemAttempt);


        SharedGradeBean grade = courseWorkBean.getGrade();
        // Only totals below Double.MAX_VALUE get a maximum-points row. A NaN total also fails the
        // comparison and is skipped.
        if (grade != null && grade.getTotalGrade() < Double.MAX_VALUE) {
            GradeAttribute maximumPointsAttribute = new GradeAttribute();
            maximumPointsAttribute.setGrade(grade.getTotalGrade());
            DetailItem maximumPointsItem = new DetailItem(DetailItemType.MAXIMUM_POINTS, maximumPointsAttribute);
            items.add(maximumPointsItem);

        }

        // The timer row carries the auto-submit flag and the time limit; toAssessmentDetail also
        // stores the same limit on the detail itself.
        if (courseWorkBean.isTimerOn()) {
            TimedAttribute timed = new TimedAttribute();
            timed.setAutoSubmitted(courseWorkBean.isAutoSubmitOn());
            timed.setTimeLimited(courseWorkBean.getTimeLimit());
            DetailItem itemTimer = new DetailItem(DetailItemType.TIMED_ASSESSMENT, timed);
            items.add(itemTimer);
        }

        if (courseWorkBean.isForceComplete()) {
            DetailItem itemForceComplete = new DetailItem(DetailItemType.FORCE_COMPLETED);
            items.add(itemForceComplete);
        }

        // The criteria list is only tested for emptiness; the row carries just the id from
        // getGradeCriteriasId.
        if (CollectionUtil.isNotEmpty(courseWorkBean.getGradeCriterias())) {
            String criteriaId = courseWorkBean.getGradeCriteriasId();
            GradingCriteriaAttribute criteriaAttribute = new GradingCriteriaAttribute();
            criteriaAttribute.setCriteriaId(criteriaId);
            DetailItem itemCriteria = new DetailItem(DetailItemType.GRADING_CRITERIA, criteriaAttribute);
            items.add(itemCriteria);
        }

        // Each OutcomeBean becomes one LearnedOutcome, in the same order, and all of them go into
        // a single row.
        if (CollectionUtil.isNotEmpty(courseWorkBean.getOutcomes())) {
            LearnedOutcomesAttribute outcome = new LearnedOutcomesAttribute();
            ArrayList<LearnedOutcome> learnedOutcomes = new ArrayList<>();
            for (OutcomeBean bean : courseWorkBean.getOutcomes()) {
                LearnedOutcome learnedOutcome = AssessmentDetailBeanUtil.getLearnedOutcome(bean);
                learnedOutcomes.add(learnedOutcome);
            }
            outcome.setOutcomes(learnedOutcomes);
            DetailItem outcomesItem = new DetailItem(DetailItemType.LEARNED_OUTCOMES, outcome);
            items.add(outcomesItem);
        }

        // Visibility rows appear only in preview. VISIBLE and HIDDEN map to their own row types,
        // and any other result of getTypeFromValue falls back to NOT_AVAILABLE_TO_STUDENTS.
        if (AssessmentDetailBeanUtil.isPreview()) {
            SharedConst.CourseOutlineObjectVisibleState visibleState = SharedConst.CourseOutlineObjectVisibleState.getTypeFromValue(courseWorkBean.getVisibleState());
            DetailItemType detailItemType = DetailItemType.NOT_AVAILABLE_TO_STUDENTS;
            if (visibleState == SharedConst.CourseOutlineObjectVisibleState.VISIBLE) {
                detailItemType = DetailItemType.VISIBLE_TO_STUDENTS;

            } else if (visibleState == SharedConst.CourseOutlineObjectVisibleState.HIDDEN) {
                detailItemType = DetailItemType.HIDDEN_FROM_STUDENTS;
            }
            DetailItem visibleStateItem = new DetailItem(detailItemType);
            items.add(visibleStateItem);
        }
        // The access-code row needs both a password and a course id for which CommonUtil.isUltra
        // is true. buildInitParameter records the password requirement whatever the course.
        if (courseWorkBean.isHasPassword() && CommonUtil.isUltra(courseWorkBean.getCourse().getId())) {
            items.add(new DetailItem(DetailItemType.ACCESS_CODE_REQUIRED));
        }
        return items;
    }

    /**
     * Copies the title, password flag and force-complete flag from the bean; uploading always
     * starts false.
     */
    public static AssessmentInitParameter buildInitParameter(CourseWorkBean courseWorkBean) {
        AssessmentInitParameter init = new AssessmentInitParameter();

        init.setDetailTitle(courseWorkBean.getTitle());
        init.setUploading(false);

        init.setRequirePassword(courseWorkBean.isHasPassword());
        init.setForceComplete(courseWorkBean.isForceComplete());
        return init;
    }

    /**
     * True when the outline type converts to ContentType.SCORM, using the same conversion that
     * toAssessmentDetail stores as the content type.
     */
    public static boolean isScormBean(CourseWorkBean courseWorkBean) {
        return CourseSDKUtil.convertContentTypeFromSdk(courseWorkBean.getCourseOutLineType()) == ContentType.SCORM;
    }

    /**
     * Always resets the display attempt index to 0. PREVIEW mode is set only in preview; otherwise
     * the operation mode is left untouched.
     */
    public static void applyOperationMode(AssessmentDetail assessmentDetail, CourseWorkBean courseWorkBean) {
        assessmentDetail.setDisplayAttemptIndex(0);
        if (AssessmentDetailBeanUtil.isPreview()) {
            assessmentDetail.setOperationMode(AssessmentOperationMode.PREVIEW);
            return;
        }
    }
}
