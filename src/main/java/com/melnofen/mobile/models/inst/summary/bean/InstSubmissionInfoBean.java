/*
 * Groups a set of users with their attempts under one group id and name, converting between this
 * bean and the native InstSubmissionInfo. Each user and each attempt is converted by its own bean
 * type, so InstAttemptBean handles the per-attempt nested fields in both directions.
 */
package com.melnofen.mobile.models.inst.summary.bean;

import com.melnofen.mobile.models.inst.profile.InstUserProfile;
import com.melnofen.mobile.models.inst.profile.bean.InstUserProfileBean;
import com.melnofen.mobile.models.inst.summary.InstAttempt;
import com.melnofen.mobile.models.inst.summary.InstSubmissionInfo;

import java.util.ArrayList;

public class InstSubmissionInfoBean {
    public String groupId;
    public String groupName;
    /**
     * Both lists start empty so the converting constructor can append; the setters swap in the
     * caller's list by reference.
     */
    public ArrayList<InstUserProfileBean> users = new ArrayList<InstUserProfileBean>();
    public ArrayList<InstAttemptBean> attempts = new ArrayList<InstAttemptBean>();

    public InstSubmissionInfoBean() {
    }

    public ArrayList<InstAttemptBean> getAttempts() {
        return attempts;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public ArrayList<InstUserProfileBean> getUsers() {
        return users;
    }

    public void setAttempts(ArrayList<InstAttemptBean> attempts) {
        this.attempts = attempts;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setUsers(ArrayList<InstUserProfileBean> users) {
        this.users = users;
    }

    /**
     * A null or null-flagged p leaves the group fields null and both lists empty. Otherwise users
     * and attempts are each copied in source order, each only when its collection is present and
     * not null-flagged.
     */
    public InstSubmissionInfoBean(InstSubmissionInfo p) {
        if (p != null && !p.isNull()) {
            this.groupId = p.GetGroupId();
            this.groupName = p.GetGroupName();

            if (p.GetUsers() != null && !p.GetUsers().isNull()) {
                for (InstUserProfile ip : p.getUsers()) {
                    InstUserProfileBean temp = new InstUserProfileBean(ip);
                    users.add(temp);
                }
            }

            if (p.GetAttempts() != null && !p.GetAttempts().isNull()) {
                // Every InstAttempt becomes a new InstAttemptBean, which itself wraps the
                // attempt's grade, question, course work and users.
                for (InstAttempt ip : p.getAttempts()) {
                    InstAttemptBean temp = new InstAttemptBean(ip);
                    attempts.add(temp);
                }
            }
        }
    }

	/**
	 * Group id and name are written unconditionally. Each list is converted only when it is
	 * non-null and non-empty, and null entries are skipped, so for attempts [x, null] the native
	 * attempt list holds one element.
	 */
	public InstSubmissionInfo toNativeObject() {
        InstSubmissionInfo nativeObj = new InstSubmissionInfo();

        nativeObj.SetGroupId(this.getGroupId());
        nativeObj.SetGroupName(this.getGroupName());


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

        if (this.getAttempts() != null && this.getAttempts().size() > 0) {
            ArrayList<InstAttempt> attempts = new ArrayList<InstAttempt>();

            for (int i = 0; i < this.getAttempts().size();i++) {
                if (this.getAttempts().get(i) != null) {
                    InstAttempt attempt = this.getAttempts().get(i).toNativeObject();
                    attempts.add(attempt);
                }
            }

            nativeObj.setAttempts(attempts);
        }

        return  nativeObj;
    }
}
