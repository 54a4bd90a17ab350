/*
 * Converts course-outline and submission beans from the shared course model into the grading
 * library's data objects, and converts grading criteria back into shared beans.
 * convertSubmissionBean2AssessmentGrading is the main entry: it resolves the outline object to its
 * course work with convert2CourseWorkByType, takes the item-level grade, then calls
 * makeSubmissionInfo. makeSubmissionInfo gathers blocks, attachments, override and current grades,
 * grading criteria and grade rules. Grade statuses and criteria types are mapped between the two
 * enum sets, and mergeGrade fills missing grade fields from a default grade. All methods are
 * static and keep no state.
 */
package com.melnofen.android.bbinstructor.assessmentgrading;

import androidx.annotation.Nullable;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGrading;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionAttachment;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlock;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlockType;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaItemBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaLevelBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.bean.AssignmentBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBlockBean;
import com.melnofen.mobile.shared.model.outline.bean.SurveyBean;
import com.melnofen.mobile.shared.model.outline.bean.TestBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless static helpers; no instance is needed.
 */
public class AssessmentGradingDataUtil {

    /**
     * Each of the course work's grade scales becomes a rule typed with defaultGrade's grade type,
     * or with a null type when defaultGrade is null. Returns an empty list, never null, when the
     * object is not a matching assignment, test or survey or has no scales.
     */
    public static List<GradeRule> getGradeRules(CourseOutlineObjectBean outlineObjectBean, Grade defaultGrade) {
        List<GradeScaleBean> gradeScaleBeans = null;
        GradableCourseOutlineObjectBean gradeItem = convert2CourseWorkByType(outlineObjectBean);
        if (gradeItem != null) {
            gradeScaleBeans = gradeItem.getGradeScales();
        }

        List<GradeRule> gradeRules = new ArrayList<>();
        if (gradeScaleBeans != null) {
            for (GradeScaleBean gradeScaleBean : gradeScaleBeans) {
                if (defaultGrade != null) {
                    gradeRules.add(CourseSDKUtil.convertGradeScale(gradeScaleBean, defaultGrade.getGradeType()));
                } else {
                    gradeRules.add(CourseSDKUtil.convertGradeScale(gradeScaleBean, null));
                }
            }
        }

        return gradeRules;
    }

    @Nullable
    public static GradingCriteria getGradingCriteria(List<GradeCriteriaBean> gradeCriteriaBeanList) {
        if (gradeCriteriaBeanList == null) {
            return null;
        }
        for (GradeCriteriaBean criteria : gradeCriteriaBeanList) {
            if (criteria.isUsedForGrading()) {
                return CourseSDKUtil.toGradingCriteria(criteria);
            }
        }

        return null;
    }

    /**
     * merge default grade and grade
     * @param defaultGrade grade that supplies missing values
     * @param grade grade to complete, may be null
     * @return actual grade
     */
    public static Grade mergeGrade(@NotNull Grade defaultGrade, @Nullable Grade grade) {
        // With no grade at all, a new Grade is built that carries only the default's grade type
        // and total score.
        if (grade == null) {
            return new Grade(defaultGrade.getGradeType(), null, defaultGrade.getTotalScore(), "", "");
        }
        Double tScore = grade.getTotalScore();
        // A null total or Double.MAX_VALUE both count as missing. For example, a total of
        // Double.MAX_VALUE with a default total of 100 becomes 100. The passed grade itself is
        // changed in place, not copied.
        if (tScore == null || tScore == Double.MAX_VALUE) {
            grade.setTotalScore(defaultGrade.getTotalScore());
        }
        if (grade.getGradeType() == null) {
            grade.setGradeType(defaultGrade.getGradeType());
        }
        return grade;
    }

    /**
     * Maps shared submission statuses onto the library's statuses. The names shift by one step:
     * DRAFT becomes GRADED and GRADED becomes POSTED. Any other status falls back to
     * NOT_YET_SUBMITTED.
     */
    public static GradeStatus convertSDKGradeStatue2AssessmentGradeStatus(int status) {
        SharedConst.SubmissionGradeStatus submissionGradeStatus = SharedConst.SubmissionGradeStatus.getTypeFromValue(status);
        switch (submissionGradeStatus) {
            case NOT_SUBMITTED:
                return GradeStatus.NOT_YET_SUBMITTED;
            case NEED_GRADE:
                return GradeStatus.NEEDS_GRADING;
            case DRAFT:
                return GradeStatus.GRADED;
            case GRADED:
                return GradeStatus.POSTED;
            default:
                return GradeStatus.NOT_YET_SUBMITTED;
        }
    }

    /**
     * Converts a library criteria item back into a shared bean. The selected level and every entry
     * of the level list go through toCriteriaLevelBean. A null item gives null, and a null level
     * list leaves the bean's levels unset.
     */
    public static GradeCriteriaItemBean toCriteriaItemBean(GradingCriteriaItem item) {
        if (item == null) {
            return null;
        }
        GradeCriteriaItemBean result = new GradeCriteriaItemBean();
        result.setId(item.getItemId());
        result.setName(item.getName());
        result.setPercent(item.getPercent());
        result.setSelectedCriteriaLevel(toCriteriaLevelBean(item.getSelectedCriteriaLevel()));
        List<GradingCriteriaLevel> levels = item.getCriteriaLevels();
        if (levels != null) {
            ArrayList<GradeCriteriaLevelBean> beanLevels = new ArrayList<>(levels.size());
            for (GradingCriteriaLevel level : levels) {
                beanLevels.add(toCriteriaLevelBean(level));
            }
            result.setCriteriaLevels(beanLevels);
        }
        return result;
    }

    /**
     * Field-by-field copy of a level, covering its single value, its value range and its
     * percentage range. A null level gives null, so a null entry in an item's level list stays
     * null in the bean list.
     */
    public static GradeCriteriaLevelBean toCriteriaLevelBean(GradingCriteriaLevel level) {
        if (level == null) {
            return null;
        }
        GradeCriteriaLevelBean result = new GradeCriteriaLevelBean();
        result.setId(level.getLevelId());
        result.setName(level.getName());
        result.setDescription(level.getDescription());
        result.setValue(level.getValue());
        result.setStartValue(level.getStartValue());
        result.setEndValue(level.getEndValue());
        result.setPercent(level.getPercent());
        result.setStartPercent(level.getStartPercent());
        result.setEndPercent(level.getEndPercent());
        return result;
    }

    /**
     * Keeps order and size, and each null item maps to a null bean. A null list gives null rather
     * than an empty list.
     */
    public static ArrayList<GradeCriteriaItemBean> toCriteriaItems(List<GradingCriteriaItem> items) {
        if (items == null) {
            return null;
        }
        ArrayList<GradeCriteriaItemBean> result = new ArrayList<>(items.size());
        for (GradingCriteriaItem item : items) {
            result.add(toCriteriaItemBean(item));
        }
        return result;
    }

    /**
     * Builds the shared criteria bean from id, items, type, grade and name. The library criteria's
     * name becomes the bean's title.
     */
    public static GradeCriteriaBean toCriteriaBean(GradingCriteria gradingCriteria) {
        if (gradingCriteria == null) {
            return null;
        }
        GradeCriteriaBean result = new GradeCriteriaBean();
        result.setId(gradingCriteria.getCriteriaId());
        result.setCriteriaItems(toCriteriaItems(gradingCriteria.getCriteriaItems()));
        result.setCriteriaType(toCriteriaType(gradingCriteria.getType()));
        result.setGrade(CourseSDKUtil.toGradeBean(gradingCriteria.getGrade()));
        result.setTitle(gradingCriteria.getName());
        return result;
    }

    /**
     * A null type, or any type not listed, maps to POINTS.
     */
    public static int toCriteriaType(GradingCriteriaType type) {
        if (type != null) {
            switch (type) {
                case POINTS:
                    return SharedConst.GradeCriteriaType.POINTS.value();
                case NO_POINTS:
                    return SharedConst.GradeCriteriaType.NO_POINTS.value();
                case PERCENTAGE:
                    return SharedConst.GradeCriteriaType.PERCENTAGE.value();
                case PERCENTAGE_RANGE:
                    return SharedConst.GradeCriteriaType.PERCENTAGE_RANGE.value();
                case POINT_RANGE:
                    return SharedConst.GradeCriteriaType.POINT_RANGE.value();
            }
        }
        return SharedConst.GradeCriteriaType.POINTS.value();
    }

    /**
     * Always returns an object: for a null bean the attachment is left empty instead of returning
     * null. The extension is derived from the file name by FileUtil.
     */
    public static SubmissionAttachment convertSubmissionAttachment(AttachmentBean attachmentBean) {
        SubmissionAttachment submissionAttachment = new SubmissionAttachment();
        if (attachmentBean != null) {
            submissionAttachment.setAttachmentId(attachmentBean.getId());
            submissionAttachment.setDocUrl(attachmentBean.getDocUrl());
            submissionAttachment.setFileExtension(FileUtil.getFileExtension(attachmentBean.getFileName()));
            submissionAttachment.setFileName(attachmentBean.getFileName());
            submissionAttachment.setTitle(attachmentBean.getTitle());
            submissionAttachment.setCrocdocViewUrl(attachmentBean.getCrocdocViewUrl());
        }
        return submissionAttachment;
    }

    /**
     * Keeps only ATTACHMENT blocks, in order, whatever the submission's mix setting. The list must
     * not be null because it is iterated directly.
     */
    public static List<SubmissionAttachment> convertAttachmentsList2SubmissionAttachmentList(List<SubmissionBlockBean> submissionBlockBeans) {
        List<SubmissionAttachment> submissionAttachmentList = new ArrayList<>();
        for (SubmissionBlockBean submissionBlockBean : submissionBlockBeans) {
            switch (SharedConst.SubmissionBlockType.getTypeFromValue(submissionBlockBean.getType())) {
                case ATTACHMENT:
                    AttachmentBean attachmentBean = submissionBlockBean.getAttachment();
                    submissionAttachmentList.add(convertSubmissionAttachment(attachmentBean));
                    break;
                default:
                    break;
            }
        }
        return submissionAttachmentList;
    }

    @Nullable
    public static String getInstruction(CourseOutlineObjectBean outlineObjectBean) {
        CourseWorkBean gradeItem = convert2CourseWorkByType(outlineObjectBean);
        if (gradeItem != null) {
            return gradeItem.getInstruction();
        }
        return "";
    }

    @Nullable
    public static CourseWorkBean convert2CourseWorkByType(CourseOutlineObjectBean outlineObjectBean) {
        if (outlineObjectBean != null) {
            SharedConst.CourseOutlineType courseOutlineType = SharedConst.CourseOutlineType.getTypeFromValue(outlineObjectBean.getCourseOutLineType());
            switch (courseOutlineType) {
                case ASSIGNMENT:
                    if (outlineObjectBean instanceof AssignmentBean) {
                        return (AssignmentBean) outlineObjectBean;
                    } else {
                        Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
                        return null;
                    }
                case TEST:
                    if (outlineObjectBean instanceof TestBean) {
                        return (TestBean) outlineObjectBean;
                    } else {
                        Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
                        return null;
                    }
                case SURVEY:
                    if (outlineObjectBean instanceof SurveyBean) {
                        return (SurveyBean) outlineObjectBean;
                    } else {
                        Logr.error(CourseSDKUtil.class.getSimpleName() + "outline object bean entity class is not match with outline type");
                        return null;
                    }
            }
        }
        return null;
    }

    /**
     * Returns the item-level grade bean of the resolved course work, or null when the object does
     * not resolve. Callers decide whether it is an override.
     */
    public static GradeBean getOverrideGrade(CourseOutlineObjectBean outlineObjectBean) {
        GradableCourseOutlineObjectBean gradeItem = convert2CourseWorkByType(outlineObjectBean);
        if (gradeItem != null) {
            return gradeItem.getGrade();
        }
        return null;
    }

    /**
     * With a null submission only the grade rules are filled, typed from defaultGrade. Otherwise
     * the submission's data, grades, criteria and feedback state are copied in.
     * isAllowOverrideRubricCriteria is stored as the rubric-grading flag as given.
     */
    public static SubmissionInfo makeSubmissionInfo(CourseOutlineObjectBean outlineObjectBean, SubmissionBean currentSelectedSubmissionBean, Grade defaultGrade, boolean isAllowOverrideRubricCriteria) {
        SubmissionInfo submissionInfo = new SubmissionInfo();

        if (currentSelectedSubmissionBean != null) {
            submissionInfo.setSubmissionId(currentSelectedSubmissionBean.getId());
            // The submission is expected to list at least one user; only the first user's display
            // name is shown.
            submissionInfo.setUserName(CourseSDKUtil.getDisplayName(currentSelectedSubmissionBean.getUsers().get(0)));
            submissionInfo.setAccommodation(outlineObjectBean.getCourse() != null && outlineObjectBean.getCourse().isEnableDueDateAccommodation());

            submissionInfo.setSubmitDate(currentSelectedSubmissionBean.getSubmitDate());
            // Blocks and attachments come from the same submission blocks. In a non-mixed
            // submission, attachments appear only in the attachment list and not among the blocks.
            submissionInfo.setBlocks(convertSubmissionBlockList2SubmissionBlockList(currentSelectedSubmissionBean));
            submissionInfo.setAttachments(convertAttachmentsList2SubmissionAttachmentList(currentSelectedSubmissionBean.getSubmissionBlocks()));

            SharedGradeBean overrideGrade = getOverrideGrade(outlineObjectBean);
            CourseWorkBean gradableBean = convert2CourseWorkByType(outlineObjectBean);

            if (gradableBean != null) {
                submissionInfo.setAllowRubricGrading(gradableBean.isAllowRubricGrading());
            }


            // The item-level grade is exposed as an override only when its bean marks it as one.
            // Its status is then taken from the course work's grade status, not from the
            // submission's.
            if (overrideGrade != null && overrideGrade.isOverride()) {
                submissionInfo.setOverrideGrade(CourseSDKUtil.convertGradeBean(overrideGrade));
                if (gradableBean != null) {
                    submissionInfo.setOverrideGradeStatus(convertSDKGradeStatue2AssessmentGradeStatus(gradableBean.getGradeStatus()));
                }
            }

            submissionInfo.setCurrentGrade(CourseSDKUtil.convertGradeBean(currentSelectedSubmissionBean.getGrade()));
            submissionInfo.setCurrentGradeStatus(convertSDKGradeStatue2AssessmentGradeStatus(currentSelectedSubmissionBean.getGradeStatus()));


            // distinguish override grade criteria and selected grade criteria
            submissionInfo.setRubricGrading(isAllowOverrideRubricCriteria);

            if (gradableBean != null) {
                ArrayList<GradeCriteriaBean> gradeCriteriaList = gradableBean.getGradeCriterias();

                // Criteria fields are set only when the course work has at least one criteria.
                // More than one criteria sets the multiple-criteria flag.
                if (gradeCriteriaList != null && !gradeCriteriaList.isEmpty()) {
                    submissionInfo.setCanOverrideRubric(gradableBean.isCanOverrideRubric());
                    submissionInfo.setMultipleCriteria(gradeCriteriaList.size() > 1);

                    submissionInfo.setCurrentGradingCriteria(getGradingCriteria(gradeCriteriaList));
                    GradingCriteria criteria = submissionInfo.getCurrentGradingCriteria();
                    if (criteria != null) {
                        Grade grade = criteria.getGrade();

                        Grade currentGrade = submissionInfo.getCurrentGrade();
                        if (currentGrade != null) {
                            // The submission's current grade serves as the default here. It fills
                            // a missing total score or grade type in the criteria's grade, or
                            // replaces a null criteria grade with a new one.
                            criteria.setGrade(mergeGrade(currentGrade, grade));
                        }
                    }


                }
            }

            //set feedback completed or in completed stage
            SharedGradeBean gradeBean = currentSelectedSubmissionBean.getGrade();
            if (gradeBean == null) {
                submissionInfo.setFeedbackCompleted(false);
            } else {
                // Feedback counts as completed when the submission's grade has a non-empty
                // comments list.
                submissionInfo.setFeedbackCompleted(!gradeBean.getComments().isEmpty());
            }
        }

        // Rule types follow the submission's current grade when it exists, and fall back to
        // defaultGrade otherwise, for example when no submission was given.
        submissionInfo.setGradeRules(getGradeRules(outlineObjectBean, submissionInfo.getCurrentGrade() != null ? submissionInfo.getCurrentGrade() : defaultGrade));


        return submissionInfo;
    }

    /**
     * Returns an empty AssessmentGrading when either input is null. Otherwise it fills column id,
     * item grade, course work id, due date, instruction and submission info.
     */
    public static AssessmentGrading convertSubmissionBean2AssessmentGrading(CourseOutlineObjectBean outlineObjectBean, SubmissionBean submissionBean, boolean isAllowRubricCriteria) {
        AssessmentGrading assessmentGrading = new AssessmentGrading();
        if (outlineObjectBean == null || submissionBean == null) {
            return assessmentGrading;
        }

        assessmentGrading.setColumnId(CourseSDKUtil.getOutlineColumnId(outlineObjectBean));

        GradableCourseOutlineObjectBean gradeItem = convert2CourseWorkByType(outlineObjectBean);
        if (gradeItem != null) {
            // The item grade must be set before makeSubmissionInfo, because it is read back as
            // that call's default grade.
            assessmentGrading.setGrade(CourseSDKUtil.convertGradeBean(gradeItem.getGrade()));
        }

        assessmentGrading.setCourseWorkId(outlineObjectBean.getId());
        assessmentGrading.setDueDate(CourseSDKUtil.getDueDate(outlineObjectBean));
        assessmentGrading.setInstruction(getInstruction(outlineObjectBean));
        assessmentGrading.setSubmission(makeSubmissionInfo(outlineObjectBean, submissionBean, assessmentGrading.getGrade(), isAllowRubricCriteria));
        // When the submission has no current grade, a new grade with the item's grade type and
        // total score is used instead. This fallback applies only when an item grade exists.
        if (assessmentGrading.getSubmission().getCurrentGrade() == null) {
            Grade defaultGrade = assessmentGrading.getGrade();
            if (defaultGrade != null) {
                Grade grade = mergeGrade(defaultGrade, null);
                assessmentGrading.getSubmission().setCurrentGrade(grade);
            }
        }

        return assessmentGrading;
    }

    /**
     * Each block's id is its index in the source list, so skipped blocks leave gaps. For example,
     * blocks text, attachment, text in a non-mixed submission give two WEB blocks with ids 0 and
     * 2. The submission's block list must not be null.
     */
    public static List<SubmissionBlock> convertSubmissionBlockList2SubmissionBlockList(SubmissionBean submissionBean) {
        List<SubmissionBlockBean> submissionBlockBeans = submissionBean.getSubmissionBlocks();
        List<SubmissionBlock> submissionBlocks = new ArrayList<>();
        for (int i = 0; i < submissionBlockBeans.size(); i++) {
            SubmissionBlockBean submissionBlockBean = submissionBlockBeans.get(i);
            SubmissionBlock submissionBlock = new SubmissionBlock();

            SubmissionBlockType type = convertSubmissionBlockType(submissionBlockBean.getType());

            submissionBlock.setSubmissionBlockId(i);

            switch (type) {
                case TEXT:
                    // Text stays TEXT only in a mixed submission; otherwise it is presented as
                    // WEB.
                    submissionBlock.setType(submissionBean.isMixSubmissionBlocks() ? SubmissionBlockType.TEXT : SubmissionBlockType.WEB);
                    submissionBlock.setText(submissionBlockBean.getText());
                    break;
                case ATTACHMENT:
                    // In a non-mixed submission attachment blocks are left out of the block list
                    // entirely.
                    if (!submissionBean.isMixSubmissionBlocks()) {
                        continue;
                    }

                    submissionBlock.setType(SubmissionBlockType.ATTACHMENT);
                    submissionBlock.setAttachment(convertSubmissionAttachment(submissionBlockBean.getAttachment()));
                    break;
                default:
                    break;
            }
            submissionBlocks.add(submissionBlock);
        }

        return submissionBlocks;
    }


    /**
     * Only ATTACHMENT and TEXT are mapped; any other shared block type gives null.
     */
    public static SubmissionBlockType convertSubmissionBlockType(int value) {
        SubmissionBlockType submissionBlockType = null;
        SharedConst.SubmissionBlockType type = SharedConst.SubmissionBlockType.getTypeFromValue(value);
        switch (type) {
            case ATTACHMENT:
                submissionBlockType = SubmissionBlockType.ATTACHMENT;
                break;
            case TEXT:
                submissionBlockType = SubmissionBlockType.TEXT;
                break;
        }
        return submissionBlockType;
    }
}
