/*
 * Holds one submission result (id, submit time, grade, submission type and the submitting users)
 * and converts it to and from the native InstSubmissionResult. The grade and each user are
 * delegated to their own bean types.
 */
package com.melnofen.mobile.models.inst.summary.bean;

import com.melnofen.mobile.models.inst.grade.bean.InstGradeBean;
import com.melnofen.mobile.models.inst.profile.InstUserProfile;
import com.melnofen.mobile.models.inst.profile.bean.InstUserProfileBean;
import com.melnofen.mobile.models.inst.summary.InstSubmissionResult;

import java.util.ArrayList;

public class InstSubmissionResultBean {
    public String  id;
    public long    submitDate;
    /**
     * Null when the source had no grade or a null-flagged one, and left unset on the native side
     * in that case.
     */
    public InstGradeBean grade;
    public int     submissionType;
    /**
     * Starts empty so the converting constructor can append; setUsers replaces it by reference.
     */
    public ArrayList<InstUserProfileBean> users = new ArrayList<InstUserProfileBean>();

    public InstSubmissionResultBean() {
    }

    public InstGradeBean getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public int getSubmissionType() {
        return submissionType;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    public ArrayList<InstUserProfileBean> getUsers() {
        return users;
    }

    public void setGrade(InstGradeBean grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubmissionType(int submissionType) {
        this.submissionType = submissionType;
    }

    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }

    public void setUsers(ArrayList<InstUserProfileBean> users) {
        this.users = users;
    }


    /**
     * A null or null-flagged p leaves id and grade null, both numbers zero and users empty.
     * Otherwise the grade is wrapped only when present and not null-flagged, and each user is
     * wrapped and appended in source order.
     */
    public InstSubmissionResultBean(InstSubmissionResult p) {
        if(p != null && !p.isNull()) {
            this.id = p.GetId();
            this.submitDate = p.GetSubmitDate();
            if(p.GetGrade() != null && !p.GetGrade().isNull()) {
                this.grade = new InstGradeBean(p.GetGrade());
            }

            this.submissionType = p.GetSubmissionType();

            if (p.GetUsers() != null && !p.GetUsers().isNull()) {
                for (InstUserProfile user : p.getUsers()) {
                    InstUserProfileBean temp = new InstUserProfileBean(user);
                    users.add(temp);
                }
            }
        }
    }


    /**
     * Writes id, submit date and type unconditionally, and the grade only when it is non-null.
     * Users are written only when the list is non-null and non-empty, with null entries dropped,
     * so an empty users list leaves the native users unset.
     */
    public InstSubmissionResult toNativeObject() {
        InstSubmissionResult nativeObj = new InstSubmissionResult();

        nativeObj.SetId(this.getId());
        nativeObj.SetSubmitDate(this.getSubmitDate());

        if(this.getGrade()!= null){
            nativeObj.SetGrade(this.getGrade().toNativeObject());
        }

        nativeObj.SetSubmissionType(this.getSubmissionType());


        if(this.getUsers() != null && this.getUsers().size() > 0) {
            ArrayList<InstUserProfile> users = new ArrayList<InstUserProfile>();
            for( int i = 0; i < this.getUsers().size(); i++) {
                if(this.getUsers().get(i) != null) {
                    InstUserProfile user = this.getUsers().get(i).toNativeObject();
                    users.add(user);
                }
            }

            nativeObj.setUsers(users);
        }
        return nativeObj;
    }
}
