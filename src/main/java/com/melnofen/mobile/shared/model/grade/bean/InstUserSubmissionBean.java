/*
 * Represents one user submission entry. It holds the user profile, grade, grade id and status,
 * attempt count, current submission, type, exemption and due-date-accommodation flags, and group.
 * Conversion to the native InstUserSubmission and back hands each nested object to ProfileBean,
 * GradeBean, SubmissionBean or GroupBean. InstGradeItemSubmissionBean builds its list from these
 * beans in both directions.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.InstUserSubmission;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.model.profile.bean.GroupBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

public class InstUserSubmissionBean {
	private SubmissionBean currentSubmission;
	private GradeBean grade;
	private String gradeId;
	private int gradeStatus;
	private GroupBean group;
	/**
	 * Read through isExempt() and written through setIsExempt, so the getter and setter names do
	 * not form a matching bean-property pair.
	 */
	private boolean isExempt;
	private boolean enableDueDateAccommodation;
	private int totalAttempt;
	private int type;
	private ProfileBean user;

	public InstUserSubmissionBean() {
	}

	/**
	 * Object fields are converted only when non-null and otherwise leave nativeObj unchanged. The
	 * three ints and two booleans are always written.
	 */
	public void convertToNativeObject(InstUserSubmission nativeObj) {
		if (getUser() != null) {
			nativeObj.SetUser(getUser().toNativeObject());
		}
		if (getGrade() != null) {
			nativeObj.SetGrade(getGrade().toNativeObject());
		}
		// Written even when it is 0 from a default bean, so a native status set earlier is
		// overwritten.
		nativeObj.SetGradeStatus(getGradeStatus());
		if (getGradeId() != null) {
			nativeObj.SetGradeId(getGradeId());
		}
		nativeObj.SetTotalAttempt(getTotalAttempt());
		if (getCurrentSubmission() != null) {
			nativeObj.SetCurrentSubmission(getCurrentSubmission().toNativeObject());
		}
		nativeObj.SetType(getType());
		// Both flags are sent unconditionally, so a bean that never had them set sends false for
		// each.
		nativeObj.SetIsExempt(isExempt());
		nativeObj.SetEnableDueDateAccommodation(isEnableDueDateAccommodation());
		if (getGroup() != null) {
			nativeObj.SetGroup(getGroup().toNativeObject());
		}
	}

	public SubmissionBean getCurrentSubmission() {
		return this.currentSubmission;
	}

	public GradeBean getGrade() {
		return this.grade;
	}

	public String getGradeId() {
		return this.gradeId;
	}

	public int getGradeStatus() {
		return this.gradeStatus;
	}

	public GroupBean getGroup() {
		return this.group;
	}

	public int getTotalAttempt() {
		return this.totalAttempt;
	}

	public int getType() {
		return this.type;
	}

	public ProfileBean getUser() {
		return this.user;
	}

	public boolean isEnableDueDateAccommodation() {
		return this.enableDueDateAccommodation;
	}

	public boolean isExempt() {
		return this.isExempt;
	}

	public void setCurrentSubmission(SubmissionBean currentSubmission) {
		this.currentSubmission = currentSubmission;
	}

	public void setEnableDueDateAccommodation(boolean enableDueDateAccommodation) {
		this.enableDueDateAccommodation = enableDueDateAccommodation;
	}

	public void setGrade(GradeBean grade) {
		this.grade = grade;
	}

	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}

	public void setGradeStatus(int gradeStatus) {
		this.gradeStatus = gradeStatus;
	}

	public void setGroup(GroupBean group) {
		this.group = group;
	}

	public void setIsExempt(boolean isExempt) {
		this.isExempt = isExempt;
	}

	public void setTotalAttempt(int totalAttempt) {
		this.totalAttempt = totalAttempt;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUser(ProfileBean user) {
		this.user = user;
	}

	/**
	 * Creates a new native object each call; nested objects are rebuilt through each child bean's
	 * toNativeObject.
	 */
	public InstUserSubmission toNativeObject() {
		InstUserSubmission nativeObj = new InstUserSubmission();
		convertToNativeObject(nativeObj);
		return nativeObj;
	}

	/**
	 * Each nested object is wrapped only when it is present and not isNull; otherwise that field
	 * stays null. The primitive fields are copied directly. A null or isNull source leaves object
	 * fields null, ints at 0 and flags false.
	 */
	public InstUserSubmissionBean(InstUserSubmission nativeObj) {
		if ((nativeObj != null) && (!nativeObj.isNull())) {
			if ((nativeObj.GetUser() != null) && (!nativeObj.GetUser().isNull())) {
				this.user = new ProfileBean(nativeObj.GetUser());
			}
			if ((nativeObj.GetGrade() != null) && (!nativeObj.GetGrade().isNull())) {
				this.grade = new GradeBean(nativeObj.GetGrade());
			}
			this.gradeStatus = nativeObj.GetGradeStatus();
			this.gradeId = nativeObj.GetGradeId();
			this.totalAttempt = nativeObj.GetTotalAttempt();
			if ((nativeObj.GetCurrentSubmission() != null) && (!nativeObj.GetCurrentSubmission().isNull())) {
				this.currentSubmission = new SubmissionBean(nativeObj.GetCurrentSubmission());
			}
			this.type = nativeObj.GetType();
			this.isExempt = nativeObj.GetIsExempt();
			this.enableDueDateAccommodation = nativeObj.GetEnableDueDateAccommodation();
			if ((nativeObj.GetGroup() != null) && (!nativeObj.GetGroup().isNull())) {
				this.group = new GroupBean(nativeObj.GetGroup());
			}
		}
	}
}
