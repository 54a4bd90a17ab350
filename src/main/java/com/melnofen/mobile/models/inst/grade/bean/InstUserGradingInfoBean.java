/*
 * Mirrors the attempt id and grade id of a user's grading info and converts both ways with
 * InstUserGradingInfo, whose no-argument constructor calls the native allocate on each
 * toNativeObject call.
 */
package com.melnofen.mobile.models.inst.grade.bean;

import com.melnofen.mobile.models.inst.grade.InstUserGradingInfo;

public class InstUserGradingInfoBean {
    public InstUserGradingInfoBean() {}
	public String getAttemptId() {
		return attemptId;
	}

	public String getGradeId() {
		return gradeId;
	}

	public void setAttemptId(String value) {
		this.attemptId = value;
	}

	public void setGradeId(String value) {
		this.gradeId = value;
	}

	public InstUserGradingInfo toNativeObject(){
		final InstUserGradingInfo instUserGradingInfo = new InstUserGradingInfo();
		instUserGradingInfo.SetAttemptId(getAttemptId());
		instUserGradingInfo.SetGradeId(getGradeId());
		return instUserGradingInfo;
	}

    /**
     * A null argument, or one whose native address is null, leaves both ids null.
     */
    public InstUserGradingInfoBean(InstUserGradingInfo instUserGradingInfo) {
        if (instUserGradingInfo != null && !instUserGradingInfo.isNull()) {
	        this.attemptId = instUserGradingInfo.GetAttemptId();
	        this.gradeId = instUserGradingInfo.GetGradeId();
        }
    }

	public String attemptId;
	public String gradeId;
}
