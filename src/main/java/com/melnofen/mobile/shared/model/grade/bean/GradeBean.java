/*
 * Extends SharedGradeBean with the fields specific to a native Grade: scale size, current scale
 * index, grade level, grader role and an optional submission. Construction first lets the
 * superclass copy the shared grade fields, then copies these. Conversion back works in the same
 * order, writing the inherited fields before the Grade-specific ones.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

public class GradeBean extends SharedGradeBean {
    public GradeBean() {

    }

    public GradeBean(Grade grade) {
        // The superclass constructor runs first and copies the shared fields; the lines below add
        // only the Grade-specific ones.
        super(grade);
        if (grade != null && !grade.isNull()) {
            this.gradeScaleSize = grade.GetGradeScaleSize();
            this.currentGradeScaleIndex = grade.GetCurrentGradeScaleIndex();
            this.gradeLevel = grade.GetGradeLevel();
            // The submission is wrapped only when present. Otherwise the field stays null and
            // convertToNativeObject skips it.
            if (grade.GetSubmission() != null && !grade.GetSubmission().isNull()) {
                this.submission = new SubmissionBean(grade.GetSubmission());
            }
            this.graderRole = grade.GetGraderRole();
        }
    }

    private int gradeScaleSize;
    public int getGradeScaleSize() { return gradeScaleSize; }
    public void setGradeScaleSize(int size) { this.gradeScaleSize = size; }

    private int currentGradeScaleIndex;
    public int getCurrentGradeScaleIndex() { return currentGradeScaleIndex; }
    public void setCurrentGradeScaleIndex(int gradeScaleIndex) { this.currentGradeScaleIndex = gradeScaleIndex; }

    private int gradeLevel;
    public int getGradeLevel() { return gradeLevel; }
    public void setGradeLevel(int koaliGradeStatus) { this.gradeLevel = koaliGradeStatus; }

    private SubmissionBean submission;
    public SubmissionBean getSubmission() { return submission; }
    public void setSubmission(SubmissionBean submission) { this.submission = submission; }

    private int graderRole;
    public int getGraderRole() { return graderRole; }
    public void setGraderRole(int role) { this.graderRole = role; }

    /**
     * Calls the superclass first so the shared fields are written. A null submission is skipped,
     * leaving the target's submission as it was, while the four int fields are written
     * unconditionally.
     */
    public void convertToNativeObject(Grade nativeObject) {
        super.convertToNativeObject(nativeObject);
        nativeObject.SetGradeScaleSize(this.getGradeScaleSize());
        nativeObject.SetCurrentGradeScaleIndex(this.getCurrentGradeScaleIndex());
        nativeObject.SetGradeLevel(this.getGradeLevel());
        if (this.getSubmission() != null) {
            nativeObject.SetSubmission(this.getSubmission().toNativeObject());
        }
        nativeObject.SetGraderRole(this.getGraderRole());
    }

    /**
     * Overrides the superclass method to allocate a native Grade instead, so the Grade-specific
     * fields have a target to receive them.
     */
    @Override
    public Grade toNativeObject() {
        com.melnofen.mobile.shared.model.grade.Grade nativeObject =
                new com.melnofen.mobile.shared.model.grade.Grade();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
