/*
 * Holds a student's profile as a Java bean and converts it to and from the native Student object.
 * ProfileBean handles the shared fields, and this class adds online status, last online time and
 * major.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Student;

public class StudentBean extends ProfileBean {

    private boolean isOnline;
    private long lastOnlineTime;
    private String major;

    public StudentBean() {
        super();
    }

    /**
     * Transfers data from this object to the native object passed in as argument
     * @param nativeObject The native client object (Java) to populate with data from this object
     */
    public void convertToNativeObject(Student nativeObject) {
        super.convertToNativeObject(nativeObject);
        // The online flag and time are always written, but a null major is skipped, which leaves
        // the native object's major as it was.
        nativeObject.SetIsOnline(this.isOnline());
        nativeObject.SetLastOnlineTime(this.getLastOnlineTime());
        if(this.getMajor() != null) {
            nativeObject.SetMajor(this.getMajor());
        }
    }

    public long getLastOnlineTime() {
        return lastOnlineTime;
    }

    public String getMajor() {
        return major;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setLastOnlineTime(long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public StudentBean(Student nativeObject){
        super(nativeObject);
        // Same guard as in ProfileBean: for a null or isNull student the three fields stay at
        // false, 0 and null.
        if(nativeObject != null && !nativeObject.isNull()) {
            this.isOnline = nativeObject.GetIsOnline();
            this.lastOnlineTime = nativeObject.GetLastOnlineTime();
            this.major = nativeObject.GetMajor();
        }
    }

    /**
     * Narrows the ProfileBean return type, so callers holding a ProfileBean reference still get a
     * Student filled with the student fields.
     */
    public Student toNativeObject(){
        Student nativeObject = new Student();
        this.convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
