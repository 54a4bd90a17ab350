/*
 * Holds the options and identifiers used to set up an assessment detail screen, as public fields
 * each with a getter and a setter. The fields are a title, boolean flags such as uploading,
 * password, force-complete, settings, open attempts, organization and view-only, and string ids
 * for content, course and coursework, plus singleAttempt and attemptRwdUrl. copyOptional merges
 * just four values from another instance into this one, and leaves the identifiers and the
 * remaining flags as they are.
 */
package com.melnofen.android.assessmentdetail.data;

public class AssessmentInitParameter {
    public String detailTitle;
    public boolean uploading;
    public boolean requirePassword;
    public boolean forceComplete;
    public boolean showSettingsOption;
    public boolean openAttempts;
    public boolean organization;
    public boolean onlyViewDetail;
    public String singleAttempt;
    public String contentId;
    public String attemptRwdUrl;
    public String courseId;
    public String courseworkId;

    /**
     * A null source leaves this object unchanged. Otherwise only the detail title and the
     * uploading, require-password and force-complete flags are overwritten; content, course and
     * coursework ids, attemptRwdUrl, singleAttempt and the other flags are never copied, so
     * callers must set them separately.
     */
    public void copyOptional(AssessmentInitParameter source) {
        if (source != null) {
            setDetailTitle(source.getDetailTitle());
            setUploading(source.isUploading());
            setRequirePassword(source.isRequirePassword());
            setForceComplete(source.isForceComplete());
        }
    }

    public String getAttemptRwdUrl() {
        return attemptRwdUrl;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setAttemptRwdUrl(String attemptRwdUrl) {
        this.attemptRwdUrl = attemptRwdUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseworkId() {
        return courseworkId;
    }

    public void setCourseworkId(String courseworkId) {
        this.courseworkId = courseworkId;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public boolean isRequirePassword() {
        return requirePassword;
    }

    public void setRequirePassword(boolean requirePassword) {
        this.requirePassword = requirePassword;
    }

    public boolean isForceComplete() {
        return forceComplete;
    }

    public void setForceComplete(boolean forceComplete) {
        this.forceComplete = forceComplete;
    }

    public boolean isShowSettingsOption() {
        return showSettingsOption;
    }

    public void setShowSettingsOption(boolean showSettingsOption) {
        this.showSettingsOption = showSettingsOption;
    }

    public boolean isOpenAttempts() {
        return openAttempts;
    }

    public void setOpenAttempts(boolean openAttempts) {
        this.openAttempts = openAttempts;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public boolean isOnlyViewDetail() {
        return onlyViewDetail;
    }

    public void setOnlyViewDetail(boolean onlyViewDetail) {
        this.onlyViewDetail = onlyViewDetail;
    }

    public String getSingleAttempt() {
        return singleAttempt;
    }

    public void setSingleAttempt(String singleAttempt) {
        this.singleAttempt = singleAttempt;
    }
}
