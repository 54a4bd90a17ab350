/*
 * Binds a Java object to a native student profile, so that each getter and setter reads or writes
 * one field of that object through JNI. @StdString converts string properties between Java String
 * and std::string, while boolean, int and long values pass through unchanged. Roster wraps each
 * element of a native student vector with the Pointer constructor. When storing a new list, Roster
 * fills an array allocated by the int constructor.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The native type is BBMobileSDK::Student, and the listed headers and linked library must provide
 * it and its Profile base when the JNI glue is built.
 */
@Namespace("BBMobileSDK")
@Name("Student")
@Platform(
        include = {
                "shared/model/profile/Profile.h",
                "shared/model/profile/Student.h",
        },
        link = "BlackboardMobile")
public class Student extends Profile {
    // Allocates size contiguous native students, which Roster uses to build the array it passes to
    // SetStudents.
    public Student(int size) {
        allocateArray(size);
    }

    // Wraps existing native memory without allocating, and Roster.getStudents calls it once for
    // each vector slot.
    public Student(Pointer p) {
        super(p);
    }

    public Student() {
        allocate();
    }

    private native void allocate();
    private native void allocateArray(int size);

    // @Override means Profile declares each of these methods too, and redeclaring them here as
    // native gives Student its own JNI binding for each one.
    @Override public native boolean GetAvatarChangeable();
    @Override public native void SetAvatarChangeable(boolean avatarChangeable);

    @Override @StdString public native String GetAvatarUrl();
    @Override public native void SetAvatarUrl(@StdString String avatarUrl);

    @Override @StdString public native String GetCity();
    @Override public native void SetCity(@StdString String city);

    @Override @StdString public native String GetCountry();
    @Override public native void SetCountry(@StdString String country);

    @Override public native boolean GetDisabled();
    @Override public native void SetDisabled(boolean disabled);

    @Override @StdString public native String GetDisplayName();
    @Override public native void SetDisplayName(@StdString String displayName);

    @Override @StdString public native String GetEmail();
    @Override public native void SetEmail(@StdString String email);

    @Override @StdString public native String GetFirstName();
    @Override public native void SetFirstName(@StdString String firstName);

    @Override @StdString public native String GetId();
    @Override public native void SetId(@StdString String id);

    @Override @StdString public native String GetInitial();
    @Override public native void SetInitial(@StdString String initial);

    // Online status and last-online time are declared only on this type, so they can be reached
    // only through a Student reference, not a Profile one.
    public native boolean GetIsOnline();
    public native void SetIsOnline(boolean isOnline);

    @Override public native boolean GetIsPrivateFromOthers();
    @Override public native void SetIsPrivateFromOthers(boolean isPrivateFromOthers);

    @Override @StdString public native String GetLastName();
    @Override public native void SetLastName(@StdString String lastName);

    // The long passes straight to and from native code with no unit conversion on the Java side.
    public native long GetLastOnlineTime();
    public native void SetLastOnlineTime(long lastOnlineTime);

    @Override @StdString public native String GetMyEduUrl();
    @Override public native void SetMyEduUrl(@StdString String myEduUrl);

    @Override @StdString public native String GetState();
    @Override public native void SetState(@StdString String state);

    @Override @StdString public native String GetStreet1();
    @Override public native void SetStreet1(@StdString String street1);

    @Override @StdString public native String GetStreet2();
    @Override public native void SetStreet2(@StdString String street2);

    @Override @StdString public native String GetStudentId();
    @Override public native void SetStudentId(@StdString String studentId);

    @Override @StdString public native String GetTitle();
    @Override public native void SetTitle(@StdString String title);

    @Override public native int GetType();
    @Override public native void SetType(int type);

    @Override @StdString public native String GetUserId();
    @Override public native void SetUserId(@StdString String userId);

    @Override @StdString public native String GetUserName();
    @Override public native void SetUserName(@StdString String userName);

    @Override @StdString public native String GetUserRole();
    @Override public native void SetUserRole(@StdString String userRole);

    @Override @StdString public native String GetZipCode();
    @Override public native void SetZipCode(@StdString String zipCode);

    // Major is also specific to Student and, like the other strings, is converted to or from
    // std::string on each call.
    @StdString public native String GetMajor();
    public native void SetMajor(@StdString String major);

}
