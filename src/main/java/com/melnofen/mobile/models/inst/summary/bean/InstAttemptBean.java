/*
 * Mirrors one native InstAttempt as a plain object with public fields and accessors, and converts
 * it in both directions. The constructor that takes an InstAttempt copies scalar values straight
 * across. It wraps the grade, assignment question, course work and each user profile in their own
 * bean types, whose constructors and toNativeObject methods do the nested conversion.
 * toNativeObject builds a fresh InstAttempt and writes the same fields back, skipping nested beans
 * that are null. A bean from the no-argument constructor starts with null references, zero
 * numbers, false flags and an empty users list, and is filled through the setters or public
 * fields.
 */
package com.melnofen.mobile.models.inst.summary.bean;

import com.melnofen.mobile.models.inst.grade.bean.InstGradeBean;
import com.melnofen.mobile.models.inst.outline.bean.InstAssignmentQuestionBean;
import com.melnofen.mobile.models.inst.outline.bean.InstCourseWorkBean;
import com.melnofen.mobile.models.inst.profile.InstUserProfile;
import com.melnofen.mobile.models.inst.profile.bean.InstUserProfileBean;
import com.melnofen.mobile.models.inst.summary.InstAttempt;

import java.util.ArrayList;

public class InstAttemptBean {
    /**
     * Stays null when the source attempt had no grade or a null-flagged one; toNativeObject then
     * leaves the native grade unset.
     */
    public InstGradeBean grade;
    public InstAssignmentQuestionBean assignmentQuestion;
    public InstCourseWorkBean courseWork;

    public String  localAttemptId;
    public int     submissionStatus;
    public int     submissionType;
    public long    submitDate;
    public boolean isExempt;
    public String  groupId;
    public String  groupName;
    public int     currentAttemptNumber;
    public int     totalAttemptNumber;
    public int     gradeStatus;
    public double  dayLate;
    public boolean isLastAttemptOfAssignment;
    public boolean isFirstAttemptOfAssignment;
    public int     currentSubmissionIndex;
    public int     totalSubmissionCount;
    public String  id;
    /**
     * Created empty when the bean is built, so the converting constructor can append to it
     * directly. setUsers replaces it by reference, so later changes to the caller's list show
     * through this bean, and a null argument leaves it null.
     */
    public ArrayList<InstUserProfileBean> users = new ArrayList<InstUserProfileBean>();

    /**
     * Leaves every field at its Java default except users, which is an empty list.
     */
    public InstAttemptBean() {
    }

    public InstAssignmentQuestionBean getAssignmentQuestion() {
        return assignmentQuestion;
    }

    public InstCourseWorkBean getCourseWork() {
        return courseWork;
    }

    public int getCurrentAttemptNumber() {
        return currentAttemptNumber;
    }

    public int getCurrentSubmissionIndex() {
        return currentSubmissionIndex;
    }

    public double getDayLate() {
        return dayLate;
    }

    public InstGradeBean getGrade() {
        return grade;
    }

    public int getGradeStatus() {
        return gradeStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getLocalAttemptId() {
        return localAttemptId;
    }

    public int getSubmissionStatus() {
        return submissionStatus;
    }

    public int getSubmissionType() {
        return submissionType;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    public int getTotalAttemptNumber() {
        return totalAttemptNumber;
    }

    public int getTotalSubmissionCount() {
        return totalSubmissionCount;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes what toNativeObject emits.
     */
    public ArrayList<InstUserProfileBean> getUsers() {
        return users;
    }

    public boolean isExempt() {
        return isExempt;
    }

    public boolean isFirstAttemptOfAssignment() {
        return isFirstAttemptOfAssignment;
    }

    public boolean isLastAttemptOfAssignment() {
        return isLastAttemptOfAssignment;
    }

    public void setAssignmentQuestion(InstAssignmentQuestionBean assignmentQuestion) {
        this.assignmentQuestion = assignmentQuestion;
    }

    public void setCourseWork(InstCourseWorkBean courseWork) {
        this.courseWork = courseWork;
    }

    public void setCurrentAttemptNumber(int currentAttemptNumber) {
        this.currentAttemptNumber = currentAttemptNumber;
    }

    public void setCurrentSubmissionIndex(int currentSubmissionIndex) {
        this.currentSubmissionIndex = currentSubmissionIndex;
    }

    public void setDayLate(double dayLate) {
        this.dayLate = dayLate;
    }

    public void setGrade(InstGradeBean grade) {
        this.grade = grade;
    }

    public void setGradeStatus(int gradeStatus) {
        this.gradeStatus = gradeStatus;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExempt(boolean isExempt) {
        this.isExempt = isExempt;
    }

    public void setIsFirstAttemptOfAssignment(boolean isFirstAttemptOfAssignment) {
        this.isFirstAttemptOfAssignment = isFirstAttemptOfAssignment;
    }

    public void setIsLastAttemptOfAssignment(boolean isLastAttemptOfAssignment) {
        this.isLastAttemptOfAssignment = isLastAttemptOfAssignment;
    }

    public void setLocalAttemptId(String localAttemptId) {
        this.localAttemptId = localAttemptId;
    }

    public void setSubmissionStatus(int submissionStatus) {
        this.submissionStatus = submissionStatus;
    }

    public void setSubmissionType(int submissionType) {
        this.submissionType = submissionType;
    }

    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }

    public void setTotalAttemptNumber(int totalAttemptNumber) {
        this.totalAttemptNumber = totalAttemptNumber;
    }

    public void setTotalSubmissionCount(int totalSubmissionCount) {
        this.totalSubmissionCount = totalSubmissionCount;
    }

    public void setUsers(ArrayList<InstUserProfileBean> users) {
        this.users = users;
    }

    /**
     * Reads each value from p through its getters. When p is null or reports isNull(), nothing is
     * copied and the bean matches one from the no-argument constructor.
     */
    public InstAttemptBean(InstAttempt p) {
        if (p != null && !p.isNull()) {
            this.id = p.GetId();
            this.localAttemptId = p.GetLocalAttemptId();
            this.submissionStatus = p.GetSubmissionStatus();
            this.submissionType = p.GetSubmissionType();
            this.submitDate = p.GetSubmitDate();

            // Nested objects are checked for both a null reference and the native null flag before
            // wrapping, so a null-flagged grade leaves this.grade null rather than a bean of
            // defaults.
            if (p.GetGrade() != null && !p.GetGrade().isNull()) {
                this.grade = new InstGradeBean(p.GetGrade());
            }

            this.isExempt = p.GetIsExempt();

            if (p.GetAssignmentQuestion() != null && !p.GetAssignmentQuestion().isNull()) {
                this.assignmentQuestion = new InstAssignmentQuestionBean(p.GetAssignmentQuestion());
            }

            this.groupId = p.GetGroupId();
            this.groupName = p.GetGroupName();

            // Each user is wrapped in a new InstUserProfileBean and appended in the source's
            // order; a missing or null-flagged collection leaves users empty.
            if (p.GetUsers() != null && !p.GetUsers().isNull()) {
                for (InstUserProfile ip : p.getUsers()) {
                    InstUserProfileBean temp = new InstUserProfileBean(ip);
                    users.add(temp);
                }
            }

            // Attempt counters and flags are copied as given, with no check that
            // currentAttemptNumber lies within totalAttemptNumber.
            this.currentAttemptNumber = p.GetCurrentAttemptNumber();
            this.totalAttemptNumber = p.GetTotalAttemptNumber();

            if (p.GetCourseWork() != null && !p.GetCourseWork().isNull()) {
                this.courseWork = new InstCourseWorkBean(p.GetCourseWork());
            }

            this.gradeStatus = p.GetGradeStatus();
            this.dayLate = p.GetDayLate();

            this.isLastAttemptOfAssignment = p.GetIsLastAttemptOfAssignment();
            this.isFirstAttemptOfAssignment = p.GetIsFirstAttemptOfAssignment();

            this.currentSubmissionIndex = p.GetCurrentSubmissionIndex();
            this.totalSubmissionCount = p.GetTotalSubmissionCount();
        }
    }


	/**
	 * Returns a new InstAttempt on each call. String and primitive fields are written
	 * unconditionally, so a bean built from a null source emits nulls, zeros and false.
	 */
	public InstAttempt toNativeObject() {
        InstAttempt nativeObj = new InstAttempt();
        nativeObj.SetId(this.getId());
        nativeObj.SetLocalAttemptId(this.getLocalAttemptId());
        nativeObj.SetSubmissionStatus(this.getSubmissionStatus());
        nativeObj.SetSubmissionType(this.getSubmissionType());
        nativeObj.SetSubmitDate(this.getSubmitDate());

        // A null nested bean skips the setter entirely, leaving whatever the new native object
        // holds by default.
        if (this.getGrade() != null) {
            nativeObj.SetGrade(this.getGrade().toNativeObject());
        }

        nativeObj.SetIsExempt(this.isExempt());

        if(this.getAssignmentQuestion() != null) {
            nativeObj.SetAssignmentQuestion(this.getAssignmentQuestion().toNativeObject());
        }

        nativeObj.SetGroupId(this.getGroupId());
        nativeObj.SetGroupName(this.getGroupName());

        // Null or empty users skip setUsers. Otherwise null entries are dropped, so for users [a,
        // null, b] the native list holds two profiles, converted from a and b in that order.
        if (this.getUsers() != null && this.getUsers().size() > 0) {
            ArrayList<InstUserProfile> users = new ArrayList<InstUserProfile>();

            for (int i = 0; i < this.getUsers().size(); i++) {
                if (this.getUsers().get(i) != null) {
                    InstUserProfile user = this.getUsers().get(i).toNativeObject();
                    users.add(user);
                }
            }

            nativeObj.setUsers(users);
        }

        nativeObj.SetCurrentAttemptNumber(this.getCurrentAttemptNumber());
        nativeObj.SetTotalAttemptNumber(this.getTotalAttemptNumber());

        if(this.getCourseWork() != null){
           nativeObj.SetCourseWork(this.getCourseWork().toNativeObject());
        }

        nativeObj.SetGradeStatus(this.getGradeStatus());
        nativeObj.SetDayLate(this.getDayLate());

        nativeObj.SetIsLastAttemptOfAssignment(this.isLastAttemptOfAssignment());
        nativeObj.SetIsFirstAttemptOfAssignment(this.isFirstAttemptOfAssignment());

        nativeObj.SetCurrentSubmissionIndex(this.getCurrentSubmissionIndex());
        nativeObj.SetTotalSubmissionCount(this.getTotalSubmissionCount());

        return  nativeObj;
    }
}
