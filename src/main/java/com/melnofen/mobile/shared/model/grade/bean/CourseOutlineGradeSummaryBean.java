/*
 * Holds a plain Java copy of a native CourseOutlineGradeSummary and its two submission counts. The
 * constructor reads them from the native object, and convertToNativeObject and toNativeObject
 * write them back.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;

public class CourseOutlineGradeSummaryBean {
    public CourseOutlineGradeSummaryBean() {

    }

    /**
     * A null or isNull source leaves both counts at 0.
     */
    public CourseOutlineGradeSummaryBean(CourseOutlineGradeSummary courseOutlineGradeSummary) {
        if (courseOutlineGradeSummary != null && !courseOutlineGradeSummary.isNull()) {
            this.submissionToGrade = courseOutlineGradeSummary.GetSubmissionToGrade();
            this.submissionToPost = courseOutlineGradeSummary.GetSubmissionToPost();
        }
    }

    private int submissionToGrade;
    public int getSubmissionToGrade() { return submissionToGrade; }
    public void setSubmissionToGrade(int submissionToGrade) { this.submissionToGrade = submissionToGrade;}

    private int submissionToPost;
    public int getSubmissionToPost() { return submissionToPost; }
    public void setSubmissionToPost(int submissionToPost) { this.submissionToPost = submissionToPost;}

    /**
     * Writes both counts unconditionally. Unlike the object fields in the sibling beans, there is
     * no null to skip here.
     */
    public void convertToNativeObject(CourseOutlineGradeSummary nativeObject) {
        nativeObject.SetSubmissionToGrade(this.getSubmissionToGrade());
        nativeObject.SetSubmissionToPost(this.getSubmissionToPost());
    }

    public CourseOutlineGradeSummary toNativeObject() {
        com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary nativeObject =
                new com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
