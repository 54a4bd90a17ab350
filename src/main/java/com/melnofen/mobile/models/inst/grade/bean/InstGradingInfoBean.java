/*
 * Mirrors the grading input for a submission (score, feedback, notes, flags and ids) plus an
 * optional nested InstUserGradingInfoBean, and converts it to and from InstGradingInfo. Scalar
 * fields are copied one by one, and the nested object goes through its own bean, whose
 * toNativeObject creates a new InstUserGradingInfo. Unlike the list fields in the other beans, the
 * nested reference has no default instance, so code reading userGradingInfo must handle null.
 */
package com.melnofen.mobile.models.inst.grade.bean;

import com.melnofen.mobile.models.inst.grade.InstGradingInfo;

public class InstGradingInfoBean {
    public InstGradingInfoBean() {}
	public String getFeedback() {
		return feedback;
	}

	public String getGradeId() {
		return gradeId;
	}

	public String getNotes() {
		return notes;
	}

	public double getScore() {
		return score;
	}

	public String getSubmissionId() {
		return submissionId;
	}

	public InstUserGradingInfoBean getUserGradingInfo() {
		return userGradingInfo;
	}

	public boolean isExempt() {
		return isExempt;
	}

	public boolean isGroup() {
		return isGroup;
	}

	public boolean isSplitGrade() {
		return isSplitGrade;
	}

	public void setFeedback(String value) {
		this.feedback = value;
	}

	public void setGradeId(String value) {
		this.gradeId = value;
	}

	public void setIsExempt(boolean value) {
		this.isExempt = value;
	}

	public void setIsGroup(boolean value) {
		this.isGroup = value;
	}

	public void setIsSplitGrade(boolean value) {
		this.isSplitGrade = value;
	}

	public void setNotes(String value) {
		this.notes = value;
	}

	public void setScore(double value) {
		this.score = value;
	}

	public void setSubmissionId(String value) {
		this.submissionId = value;
	}

	public void setUserGradingInfo(InstUserGradingInfoBean value) {
		this.userGradingInfo = value;
	}

	public InstGradingInfo toNativeObject(){
		final InstGradingInfo instGradingInfo = new InstGradingInfo();
		instGradingInfo.SetScore(getScore());
		instGradingInfo.SetFeedback(getFeedback());
		instGradingInfo.SetNotes(getNotes());
		instGradingInfo.SetIsGroup(isGroup());
		instGradingInfo.SetIsSplitGrade(isSplitGrade());
		instGradingInfo.SetSubmissionId(getSubmissionId());
		instGradingInfo.SetGradeId(getGradeId());
		instGradingInfo.SetIsExempt(isExempt());
		// When userGradingInfo is null, SetUserGradingInfo is not called, so the native object
		// keeps its own default for that part.
		if(getUserGradingInfo() != null){
		    instGradingInfo.SetUserGradingInfo(getUserGradingInfo().toNativeObject());
		}
		return instGradingInfo;
	}

    /**
     * A null or null-address argument leaves every field at its Java default: score 0.0, flags
     * false, and strings and userGradingInfo null.
     */
    public InstGradingInfoBean(InstGradingInfo instGradingInfo) {
        if (instGradingInfo != null && !instGradingInfo.isNull()) {
	        this.score = instGradingInfo.GetScore();
	        this.feedback = instGradingInfo.GetFeedback();
	        this.notes = instGradingInfo.GetNotes();
	        this.isGroup = instGradingInfo.GetIsGroup();
	        this.isSplitGrade = instGradingInfo.GetIsSplitGrade();
	        this.submissionId = instGradingInfo.GetSubmissionId();
	        this.gradeId = instGradingInfo.GetGradeId();
	        this.isExempt = instGradingInfo.GetIsExempt();
	        // The nested object is wrapped only when its address is non-null, so a native result
	        // with no user grading info leaves the field null rather than holding an empty bean.
	        if(instGradingInfo.GetUserGradingInfo() != null && !instGradingInfo.GetUserGradingInfo().isNull()){
			    this.userGradingInfo = new InstUserGradingInfoBean(instGradingInfo.GetUserGradingInfo());
			}
        }
    }

	public boolean isExempt;
	public String feedback;
	public String gradeId;
	public boolean isGroup;
	public boolean isSplitGrade;
	public String notes;
	public double score;
	public String submissionId;
	public InstUserGradingInfoBean userGradingInfo;
}
