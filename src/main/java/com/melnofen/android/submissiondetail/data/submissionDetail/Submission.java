/*
 * Full detail of one submission: summary, ordered sections, extra content, timing, grades, review
 * comments, view criteria and the presenter's InitParameter. Every field is public, with a getter
 * and a setter that assigns the value directly without checking or copying it. A list passed in is
 * therefore shared with the caller, and edits from either side affect the same list.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.List;

public class Submission {
    public Summary summary;
    /**
     * Elements are Section subclasses told apart by build type (1 text, 2 file, 3 question), so
     * check it before casting to FileSection or QuestionSection.
     */
    public List<Section> sections;
    /**
     * Null until set, and its own item lists may themselves be null.
     */
    public AdditionalContent additionalContent;
    /**
     * Holds the time offset and time left; null until set.
     */
    public SubmissionDuration duration;
    public ContentType contentType;
    /**
     * Defaults to false; its setter is named setIsSettingsSupported, unlike the other setters.
     */
    public boolean settingsSupported;
    public String responsiveUrl;
    /**
     * Stored as a long, 0 until set; no conversion happens here.
     */
    public long submitDate;
    public ResponseViewCriteria criteria;
    public AssessmentAttribute assessmentAttribute;
    /**
     * Grade for the whole submission, separate from each Question's own grade.
     */
    public Grade submissionGrade;
    public String reviewComments;
    /**
     * Carries the presenter's InitParameter alongside the submission data.
     */
    public AssessmentSubmissionPresenter.InitParameter initParameter;
    public String gradeCriteriaId;
    public String rubricMoreDetailsUrl;

    public AdditionalContent getAdditionalContent() {
        return additionalContent;
    }

    public AssessmentAttribute getAssessmentAttribute() {
        return assessmentAttribute;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public ResponseViewCriteria getCriteria() {
        return criteria;
    }

    public SubmissionDuration getDuration() {
        return duration;
    }

    public String getGradeCriteriaId() {
        return gradeCriteriaId;
    }

    public AssessmentSubmissionPresenter.InitParameter getInitParameter() {
        return initParameter;
    }

    public String getResponsiveUrl() {
        return responsiveUrl;
    }

    public String getReviewComments() {
        return reviewComments;
    }

    public String getRubricMoreDetailsUrl() {
        return rubricMoreDetailsUrl;
    }

    public List<Section> getSections() {
        return sections;
    }

    public Grade getSubmissionGrade() {
        return submissionGrade;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    public Summary getSummary() {
        return summary;
    }

    public boolean isSettingsSupported() {
        return settingsSupported;
    }

    public void setAdditionalContent(AdditionalContent additionalContent) {
        this.additionalContent = additionalContent;
    }

    public void setAssessmentAttribute(
            AssessmentAttribute assessmentAttribute) {
        this.assessmentAttribute = assessmentAttribute;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setCriteria(ResponseViewCriteria criteria) {
        this.criteria = criteria;
    }

    public void setDuration(SubmissionDuration duration) {
        this.duration = duration;
    }

    public void setGradeCriteriaId(String gradeCriteriaId) {
        this.gradeCriteriaId = gradeCriteriaId;
    }

    public void setInitParameter(AssessmentSubmissionPresenter.InitParameter initParameter) {
        this.initParameter = initParameter;
    }

    public void setIsSettingsSupported(boolean settingsSupported) {
        this.settingsSupported = settingsSupported;
    }

    public void setResponsiveUrl(String responsiveUrl) {
        this.responsiveUrl = responsiveUrl;
    }

    public void setReviewComments(String reviewComments) {
        this.reviewComments = reviewComments;
    }

    public void setRubricMoreDetailsUrl(String rubricMoreDetailsUrl) {
        this.rubricMoreDetailsUrl = rubricMoreDetailsUrl;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public void setSubmissionGrade(Grade submissionGrade) {
        this.submissionGrade = submissionGrade;
    }

    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }
}
