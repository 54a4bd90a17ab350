/*
 * Holds one submission's grading state: grade rules, current, posted and override grades and
 * statuses, grading criteria, and flags for feedback, rubric use and posting. One constructor and
 * updateFrom both copy these values from a SubmissionInfo, and the constructor can also fall back
 * to the assessment's own Grade. Both fill any missing grade type on a grade rule from the current
 * grade. postGrade, postGradingCriteria, viewStatus and needPost are never taken from
 * SubmissionInfo; they change only through their setters or parcelling, and the Parcel constructor
 * and writeToParcel share one field order.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

import java.util.List;

public class AssessmentGradingStickyData implements Parcelable {

    public List<GradeRule> gradeRules;
    public GradeStatus gradeStatus;
    @Nullable
    public Grade grade;
    public Grade postGrade;
    public Grade overrideGrade;
    public GradeStatus overrideGradeStatus;
    public GradingCriteria currentGradingCriteria;
    public GradingCriteria postGradingCriteria;
    public boolean feedbackCompleted = false;
    public boolean rubricGrading = false;
    public boolean multipleCriteria;
    public boolean canOverrideRubric = false;
    public boolean allowRubricGrading = false;
    /**
     * Starts at 0 and is compared against caller-supplied codes by isViewStatus.
     */
    public int viewStatus = 0;
    public boolean needPost = false;

    /**
     * The assessment must carry a submission, since it is dereferenced before anything else.
     */
    public AssessmentGradingStickyData(AssessmentGrading aGradingAssessment) {
        SubmissionInfo submissionInfo = aGradingAssessment.getSubmission();
        gradeRules = submissionInfo.getGradeRules();
        grade = submissionInfo.getCurrentGrade();
        Grade tempGrade = aGradingAssessment.getGrade();
        // Fallback when the submission has no current grade: a new Grade built from the assessment
        // grade's type and total score, with the other constructor arguments null, plus its input
        // formatter.
        if (grade == null && tempGrade != null) {
            grade = new Grade(tempGrade.getGradeType(), null, tempGrade.getTotalScore(), null, null);
            grade.setInputFormatter(tempGrade.getInputFormatter());
        }
        // Rules that already carry a type keep it; the pass is skipped when either the rules or
        // the grade is null.
        if (gradeRules != null && grade != null) {
            for (GradeRule gradeRule : gradeRules) {
                if (gradeRule.getGradeType() == null) {
                    gradeRule.setGradeType(grade.getGradeType());
                }
            }
        }
        overrideGradeStatus = submissionInfo.getOverrideGradeStatus();
        gradeStatus = submissionInfo.getCurrentGradeStatus();
        overrideGrade = submissionInfo.getOverrideGrade();
        feedbackCompleted = submissionInfo.isFeedbackCompleted();
        rubricGrading = submissionInfo.isRubricGrading();
        currentGradingCriteria = submissionInfo.getCurrentGradingCriteria();
        canOverrideRubric = submissionInfo.isCanOverrideRubric();
        allowRubricGrading = submissionInfo.isAllowRubricGrading();
        multipleCriteria = submissionInfo.isMultipleCriteria();
    }

    public AssessmentGradingStickyData(Parcel in) {
        // Follows writeToParcel's order, not declaration order; e.g. feedbackCompleted and
        // multipleCriteria come before overrideGrade.
        gradeRules = in.createTypedArrayList(GradeRule.CREATOR);
        grade = in.readParcelable(Grade.class.getClassLoader());
        gradeStatus = in.readParcelable(GradeStatus.class.getClassLoader());
        postGrade = in.readParcelable(Grade.class.getClassLoader());
        overrideGradeStatus = in.readParcelable(GradeStatus.class.getClassLoader());
        feedbackCompleted = in.readByte() != 0;
        multipleCriteria = in.readByte() != 0;
        overrideGrade = in.readParcelable(Grade.class.getClassLoader());
        currentGradingCriteria = in.readParcelable(GradingCriteria.class.getClassLoader());
        postGradingCriteria = in.readParcelable(GradingCriteria.class.getClassLoader());
        rubricGrading = in.readByte() != 0;
        canOverrideRubric = in.readByte() != 0;
        allowRubricGrading = in.readByte() != 0;
        viewStatus = in.readInt();
        needPost = in.readByte() != 0;
    }

    public static final Creator<AssessmentGradingStickyData> CREATOR = new Creator<AssessmentGradingStickyData>() {
        @Override
        public AssessmentGradingStickyData createFromParcel(Parcel in) {
            return new AssessmentGradingStickyData(in);
        }

        @Override
        public AssessmentGradingStickyData[] newArray(int size) {
            return new AssessmentGradingStickyData[size];
        }
    };

    public GradingCriteria getCurrentGradingCriteria() {
        return currentGradingCriteria;
    }

    @Nullable
    public Grade getGrade() {
        return grade;
    }

    public List<GradeRule> getGradeRules() {
        return gradeRules;
    }

    public GradeStatus getGradeStatus() {
        return gradeStatus;
    }

    public Grade getOverrideGrade() {
        return overrideGrade;
    }

    public GradeStatus getOverrideGradeStatus() {
        return overrideGradeStatus;
    }

    public Grade getPostGrade() {
        return postGrade;
    }

    public GradingCriteria getPostGradingCriteria() {
        return postGradingCriteria;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public boolean isAllowRubricGrading() {
        return allowRubricGrading;
    }

    public boolean isCanOverrideRubric() {
        return canOverrideRubric;
    }

    /**
     * Reports the rubricGrading flag.
     */
    public boolean isCriteria() {
        return rubricGrading;
    }

    public boolean isFeedbackCompleted() {
        return feedbackCompleted;
    }

    public boolean isMultipleCriteria() {
        return multipleCriteria;
    }

    public boolean isNeedPost() {
        return needPost;
    }

    public boolean isViewStatus(int status) {
        // True only on an exact match with the stored code.
        return viewStatus == status;
    }

    public void setCanOverrideRubric(boolean canOverrideRubric) {
        this.canOverrideRubric = canOverrideRubric;
    }

    public void setCriteria(boolean rubricGrading) {
        this.rubricGrading = rubricGrading;
    }

    public void setCurrentGradingCriteria(GradingCriteria currentGradingCriteria) {
        this.currentGradingCriteria = currentGradingCriteria;
    }

    public void setFeedbackCompleted(boolean feedbackCompleted) {
        this.feedbackCompleted = feedbackCompleted;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setGradeRules(List<GradeRule> gradeRules) {
        this.gradeRules = gradeRules;
    }

    public void setGradeStatus(GradeStatus gradeStatus) {
        this.gradeStatus = gradeStatus;
    }

    public void setMultipleCriteria(boolean multipleCriteria) {
        this.multipleCriteria = multipleCriteria;
    }

    public void setNeedPost(boolean post) {
        needPost = post;
    }

    public void setOverrideGrade(Grade overrideGrade) {
        this.overrideGrade = overrideGrade;
    }

    public void setOverrideGradeStatus(GradeStatus overrideGradeStatus) {
        this.overrideGradeStatus = overrideGradeStatus;
    }

    public void setPostGrade(Grade postGrade) {
        this.postGrade = postGrade;
    }

    public void setPostGradingCriteria(GradingCriteria postGradingCriteria) {
        this.postGradingCriteria = postGradingCriteria;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    @Override
    public String toString() {
        // Only viewStatus is printed.
        return "StickyData{ ViewStatus=" + this.viewStatus + "}";
    }

    /**
     * Same copying as the SubmissionInfo constructor but without the fallback: if the submission
     * has no current grade, grade becomes null and rule types are left as they are. postGrade,
     * postGradingCriteria, viewStatus and needPost keep their values.
     */
    public void updateFrom(SubmissionInfo submissionInfo) {
        this.gradeRules = submissionInfo.getGradeRules();
        grade = submissionInfo.getCurrentGrade();
        if (gradeRules != null && grade != null) {
            for (GradeRule gradeRule : gradeRules) {
                if (gradeRule.getGradeType() == null) {
                    gradeRule.setGradeType(grade.getGradeType());
                }
            }
        }
        overrideGradeStatus = submissionInfo.getOverrideGradeStatus();
        gradeStatus = submissionInfo.getCurrentGradeStatus();
        overrideGrade = submissionInfo.getOverrideGrade();
        feedbackCompleted = submissionInfo.isFeedbackCompleted();
        rubricGrading = submissionInfo.isRubricGrading();
        currentGradingCriteria = submissionInfo.getCurrentGradingCriteria();
        canOverrideRubric = submissionInfo.isCanOverrideRubric();
        allowRubricGrading = submissionInfo.isAllowRubricGrading();
        multipleCriteria = submissionInfo.isMultipleCriteria();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList also handles a null list, which reads back as null.
        dest.writeTypedList(gradeRules);
        dest.writeParcelable(grade, flags);
        dest.writeParcelable(gradeStatus, flags);
        dest.writeParcelable(postGrade, flags);
        dest.writeParcelable(overrideGradeStatus, flags);
        // Booleans go out as single bytes, 1 for true and 0 for false.
        dest.writeByte((byte) (feedbackCompleted ? 1 : 0));
        dest.writeByte((byte) (multipleCriteria ? 1 : 0));
        dest.writeParcelable(overrideGrade, flags);
        dest.writeParcelable(currentGradingCriteria, flags);
        dest.writeParcelable(postGradingCriteria, flags);
        dest.writeByte((byte) (rubricGrading ? 1 : 0));
        dest.writeByte((byte) (canOverrideRubric ? 1 : 0));
        dest.writeByte((byte) (allowRubricGrading ? 1 : 0));
        // The only int in the stream; it sits between the last flags and needPost, so reads must
        // keep that position.
        dest.writeInt(viewStatus);
        dest.writeByte((byte) (needPost ? 1 : 0));
    }
}
