/*
 * Plain Java copy of the native user profile that converts in both directions. The constructor
 * taking a native profile reads every property into fields, and toNativeObject builds a new native
 * profile from those fields. Each conversion is a separate snapshot: bean setters only change Java
 * fields, so editing a bean after conversion does not touch a native object made earlier.
 */
package com.melnofen.mobile.models.inst.profile.bean;

import com.melnofen.mobile.models.inst.profile.InstUserProfile;

public class InstUserProfileBean {

    public  String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String value) { this.firstName = value; }
    public String getLastName() { return lastName; }
    public void setLastName(String value) { this.lastName = value; }
    public String getInitial() { return initial; }
    public void setInitial(String value) { this.initial = value; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String value) { this.avatarUrl = value; }
    public String getAttemptId() { return attemptId; }
    public void setAttemptId(String value) { this.attemptId = value; }
    public String getGradeId() { return gradeId; }
    public void setGradeId(String value) { this.gradeId = value; }

    /**
     * Allocates a new native profile on every call, then copies all seven values into it through
     * the native setters. The result is independent of any native profile this bean was built
     * from.
     */
    public InstUserProfile toNativeObject()
    {
        InstUserProfile instUserProfile = new InstUserProfile();
        instUserProfile.SetId(getId());
        instUserProfile.SetFirstName(getFirstName());
        instUserProfile.SetLastName(getLastName());
        instUserProfile.SetInitial(getInitial());
        instUserProfile.SetAvatarUrl(getAvatarUrl());
        instUserProfile.SetAttemptId(getAttemptId());
        instUserProfile.SetGradeId(getGradeId());
        return instUserProfile;
    }

    public InstUserProfileBean(){}

    /**
     * A null reference, or a wrapper whose native address is null, leaves every field null instead
     * of failing. Callers may therefore pass a missing profile.
     */
    public InstUserProfileBean(InstUserProfile instUserProfile)
    {
        if(instUserProfile != null && !instUserProfile.isNull()) {
            setId(instUserProfile.GetId());
            setFirstName(instUserProfile.GetFirstName());
            setLastName(instUserProfile.GetLastName());
            setInitial(instUserProfile.GetInitial());
            setAvatarUrl(instUserProfile.GetAvatarUrl());
            setAttemptId(instUserProfile.GetAttemptId());
            setGradeId(instUserProfile.GetGradeId());
        }
    }

    /**
     * The fields are public as well as exposed through accessors, so both routes read and write
     * the same value.
     */
    public String id;
    public String firstName;
    public String lastName;
    public String initial;
    public String avatarUrl;
    public String attemptId;
    public String gradeId;
}
