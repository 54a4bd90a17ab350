/*
 * Wraps a native user profile object through JavaCPP so Java code can read and write its string
 * properties. Each getter and setter pair calls into native code, and @StdString converts between
 * Java strings and native std::string.
 */
package com.melnofen.mobile.models.inst.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

// ===================
// --- User Models ---
// ===================

/**
 * This is the model of user profile for institution role, which contains the basic properties of an institution user.
 */
@Platform(include = "deviceapis/models/inst/profile/InstUserProfile.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstUserProfile")
public class InstUserProfile extends Pointer {

    /**
     * The no-argument constructor allocates a fresh native profile. The int form allocates a
     * native array of that many profiles, which InstAttempt.setUsers uses to hand several profiles
     * to native code in one call.
     */
    public InstUserProfile() { super(); allocate(); }
    public InstUserProfile(int i) { super(); allocateArray(i); }
    /**
     * Wraps an existing native address without allocating anything. Getters that return profiles
     * from native memory are viewed through this constructor.
     */
    public InstUserProfile(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int i);

    public native @StdString String GetId();
    public native void SetId(@StdString String value);
    public native @StdString String GetFirstName();
    public native void SetFirstName(@StdString String value);
    public native @StdString String GetLastName();
    public native void SetLastName(@StdString String value);
    public native @StdString String GetInitial();
    public native void SetInitial(@StdString String value);
    public native @StdString String GetAvatarUrl();
    public native void SetAvatarUrl(@StdString String value);
    public native @StdString String GetAttemptId();
    public native void SetAttemptId(@StdString String value);
    public native @StdString String GetGradeId();
    public native void SetGradeId(@StdString String value);
}
