/*
 * Binds a Java object to a native teaching-assistant profile, with each native getter and setter
 * reading or writing one field of that object. It overrides the Profile accessors the same way the
 * student binding does and adds a primary flag and two office-hour values. Strings cross the
 * boundary as std::string through @StdString, and booleans and longs pass unchanged. Roster wraps
 * each slot of a native teaching-assistant vector with the Pointer constructor, and when storing a
 * list it fills an array made by the int constructor.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Maps to BBMobileSDK::TeachingAssistant, and the two headers must declare it and its Profile base
 * for the JNI glue to compile.
 */
@Namespace("BBMobileSDK")
@Name("TeachingAssistant")
@Platform(
        include = {
                "shared/model/profile/Profile.h",
                "shared/model/profile/TeachingAssistant.h"
        },
        link = "BlackboardMobile")

public class TeachingAssistant extends Profile {

    // Allocates size native teaching assistants in one block, which Roster's setTeachingAssistants
    // needs.
    public TeachingAssistant(int size) {
        allocateArray(size);
    }

    // Wraps existing native memory without allocating.
    public TeachingAssistant(Pointer p) {
        super(p);
    }

    public TeachingAssistant() {
        allocate();
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Every @Override here matches a Profile method and is redeclared as native so that it binds
    // to the TeachingAssistant type.
    @Override public native boolean GetAvatarChangeable();
    @Override public native void SetAvatarChangeable(boolean avatarChangeable);

    @Override @StdString public native String GetAvatarUrl();
    @Override public native void SetAvatarUrl(@StdString String avatarUrl);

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

    @Override public native boolean GetIsPrivateFromOthers();
    @Override public native void SetIsPrivateFromOthers(boolean isPrivateFromOthers);

    @Override @StdString public native String GetLastName();
    @Override public native void SetLastName(@StdString String lastName);

    @Override @StdString public native String GetMyEduUrl();
    @Override public native void SetMyEduUrl(@StdString String myEduUrl);

    @Override @StdString public native String GetState();
    @Override public native void SetState(@StdString String state);

    @Override @StdString public native String GetStudentId();
    @Override public native void SetStudentId(@StdString String studentId);

    @Override public native int GetType();
    @Override public native void SetType(int type);

    @Override @StdString public native String GetUserId();
    @Override public native void SetUserId(@StdString String userId);

    @Override @StdString public native String GetUserName();
    @Override public native void SetUserName(@StdString String userName);

    @Override @StdString public native String GetUserRole();
    @Override public native void SetUserRole(@StdString String userRole);

    @Override @StdString public native String GetStreet1();
    @Override public native void SetStreet1(@StdString String street1);

    @Override @StdString public native String GetStreet2();
    @Override public native void SetStreet2(@StdString String street2);

    @Override @StdString public native String GetZipCode();
    @Override public native void SetZipCode(@StdString String zipCode);

    @Override @StdString public native String GetCity();
    @Override public native void SetCity(@StdString String city);

    @Override @StdString public native String GetCountry();
    @Override public native void SetCountry(@StdString String country);

    @Override @StdString public native String GetTitle();
    @Override public native void SetTitle(@StdString String title);

    // The primary flag and the office-hour bounds exist only on this type, so they need a
    // TeachingAssistant reference.
    public native boolean GetIsPrimary();
    public native void SetIsPrimary(boolean isPrimary);

    // Start and end are independent longs, and nothing on the Java side checks that start comes
    // before end or converts units.
    public native long GetStartOfOfficeHour();
    public native void SetStartOfOfficeHour(long startOfOfficeHour);

    public native long GetEndOfOfficeHour();
    public native void SetEndOfOfficeHour(long endOfOfficeHour);
}
