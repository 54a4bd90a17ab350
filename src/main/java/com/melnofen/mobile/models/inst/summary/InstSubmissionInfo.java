/*
 * JavaCPP binding for a native record of a group's submission: the group id and name as strings,
 * plus two native vectors, one of attempts and one of user profiles. Each vector has a raw native
 * getter and setter with a Java-list pair around them. The list getters wrap each native element,
 * and the list setters build a sized native array, fill it with AddList and hand it to the raw
 * setter.
 */
package com.melnofen.mobile.models.inst.summary;

import com.melnofen.mobile.models.inst.profile.InstUserProfile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/inst/summary/InstSubmissionInfo.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstSubmissionInfo")
public class InstSubmissionInfo extends Pointer {
    public InstSubmissionInfo() { allocate(); }
    public InstSubmissionInfo(int size) { allocateArray(size); }
    public InstSubmissionInfo(Pointer p) { super(p); }
    @StdString() public native String GetGroupId();
    public native void SetGroupId(@StdString String groupId);
    @StdString() public native String GetGroupName();
    public native void SetGroupName(@StdString String groupName);
    /**
     * The vector adapter turns the native vector into one pointer whose capacity is the element
     * count, and getAttempts relies on that to bound its loop.
     */
    @Adapter("VectorAdapter<BBMobileSDK::InstAttempt>") public native InstAttempt GetAttempts();
    /**
     * A null native result yields an empty list. For a capacity of 2, the loop wraps position 0
     * and then position 1; adding to the returned list does not touch the native vector.
     */
    public ArrayList<InstAttempt> getAttempts(){
        Pointer nativeObj = GetAttempts();
        ArrayList<InstAttempt> attemptList = new ArrayList<InstAttempt>();
        if (nativeObj == null) {
            return attemptList;
        }
        for (int i = 0; i < nativeObj.capacity(); ++i) {
            InstAttempt attempt = new InstAttempt(nativeObj.position(i));
            attemptList.add(attempt);
        }
        return attemptList;
    }
    /**
     * attempts must not be null, because the native array is sized from it before it is filled.
     */
    public void setAttempts(ArrayList<InstAttempt> attempts){
        InstAttempt nativeObj = new InstAttempt(attempts.size());
        nativeObj.AddList(attempts);
        SetAttempts(nativeObj);
    }
    public native void SetAttempts(@Adapter("VectorAdapter<BBMobileSDK::InstAttempt>") InstAttempt attempts);

    @Adapter("VectorAdapter<BBMobileSDK::InstUserProfile>")public native InstUserProfile GetUsers();
    /**
     * Uses the same wrapping as getAttempts on the user-profile vector; a null native result gives
     * an empty list.
     */
    public ArrayList<InstUserProfile> getUsers(){
        Pointer nativeObj = GetUsers();
        ArrayList<InstUserProfile> attemptList = new ArrayList<InstUserProfile>();
        if (nativeObj == null) {
            return attemptList;
        }
        for (int i = 0; i < nativeObj.capacity(); ++i) {
            InstUserProfile attempt = new InstUserProfile(nativeObj.position(i));
            attemptList.add(attempt);
        }
        return attemptList;
    }
    public void setUsers(ArrayList<InstUserProfile> users){
        InstUserProfile nativeObj = new InstUserProfile(users.size());
        nativeObj.AddList(users);
        SetUsers(nativeObj);
    }
    public native void SetUsers(@Adapter("VectorAdapter<BBMobileSDK::InstUserProfile>")InstUserProfile users);
    private native void allocate();
    private native void allocateArray(int size);
}
