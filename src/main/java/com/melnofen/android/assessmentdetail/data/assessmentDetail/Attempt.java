package com.melnofen.android.assessmentdetail.data.assessmentDetail;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

/*Information of one item in the assessment attempts list
@param attemptNumber number of the attempt
@params attemptStatus current status of the attempt
@param grade grade of the attempt
@param submissionId submission id of the attempt
@param viewUrl url to view the attempt
@params hasComment whether the attempt has a comment
@param modifyDate the attempt modified time
@params enabled whether the attempt is enabled
*/
public class Attempt {

    /**
     * Plain int with no range check; 0 or negative values are stored as given.
     */
    public int attemptNumber;
    public AttemptStatus attemptStatus;
    public Grade grade;
    public String submissionId;
    public String viewUrl;
    public boolean hasComment;
    public long modifyDate;
    public boolean enabled;

    public int getAttemptNumber() {
        return attemptNumber;
    }

    public AttemptStatus getAttemptStatus() {
        return attemptStatus;
    }

    public Grade getGrade() {
        return grade;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    /**
     * Unlike AssessmentDetail.getSubmissionId, this returns the raw field, so it can be null.
     */
    public String getSubmissionId() {
        return submissionId;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public void setAttemptNumber(int mAttemptNumber) {
        this.attemptNumber = mAttemptNumber;
    }

    public void setAttemptStatus(AttemptStatus mAttemptStatus) {
        this.attemptStatus = mAttemptStatus;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setSubmissionId(String mSubmissionId) {
        this.submissionId = mSubmissionId;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
}
