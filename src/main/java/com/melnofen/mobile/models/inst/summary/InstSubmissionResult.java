/*
 * JavaCPP binding for a native submission result: an id string, a submit date and submission type
 * as plain numbers, a grade held by a smart pointer, and a vector of user profiles. getUsers and
 * setUsers convert that vector to and from a Java list of wrappers. The other accessors pass
 * values straight to the native object.
 */
package com.melnofen.mobile.models.inst.summary;

import com.melnofen.mobile.models.inst.grade.InstGrade;
import com.melnofen.mobile.models.inst.profile.InstUserProfile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/inst/summary/InstSubmissionResult.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstSubmissionResult")
public class InstSubmissionResult extends Pointer {
    public InstSubmissionResult() { allocate(); }
    public InstSubmissionResult(int size) { allocateArray(size); }
    public InstSubmissionResult(Pointer p) { super(p); }
    @StdString() public native String GetId();
    public native void SetId(@StdString String id);
    /**
     * The date crosses as a long with no conversion on the Java side.
     */
    public native long GetSubmitDate();
    public native void SetSubmitDate(long submitDate);
    public native int GetSubmissionType();
    public native void SetSubmissionType(int submissionType);
    @SmartPtr(retType = "BBMobileSDK::InstGrade") public native InstGrade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::InstGrade") public native void SetGrade(InstGrade grade);

    @Adapter("VectorAdapter<BBMobileSDK::InstUserProfile>")public native InstUserProfile GetUsers();
    /**
     * A null from the native side gives an empty list. Otherwise there is one wrapper per position
     * from 0 up to capacity minus one, so a vector of 4 users yields 4 entries.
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
    /**
     * users must not be null; its size sets the native array length before AddList fills it.
     */
    public void setUsers(ArrayList<InstUserProfile> users){
        InstUserProfile nativeObj = new InstUserProfile(users.size());
        nativeObj.AddList(users);
        SetUsers(nativeObj);
    }
    public native void SetUsers(@Adapter("VectorAdapter<BBMobileSDK::InstUserProfile>")InstUserProfile users);
    private native void allocate();
    private native void allocateArray(int size);
}
