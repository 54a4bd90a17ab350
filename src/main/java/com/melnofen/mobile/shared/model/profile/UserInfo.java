/*
 * Binds a standalone native user record with five string fields, each converted between Java
 * String and std::string on every get or set; unlike the role types, it does not extend Profile.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("UserInfo")
@Platform(include = {"shared/model/profile/UserInfo.h"}, link = "BlackboardMobile")
public class UserInfo extends org.bytedeco.javacpp.Pointer {
    // The int constructor allocates a native array of size records, the Pointer constructor wraps
    // existing memory, and the no-arg constructor allocates a single record.
    public UserInfo(int size) {
        allocateArray(size);
    }

    public UserInfo(org.bytedeco.javacpp.Pointer p) {
        super(p);
    }

    public UserInfo() {
        allocate();
    }

    private native void allocate();
    private native void allocateArray(int size);

    @StdString public native String GetUserName();
    public native void SetUserName(@StdString String userName);

    @StdString public native String GetDisplayName();
    public native void SetDisplayName(@StdString String displayName);

    @StdString public native String GetFirstName();
    public native void SetFirstName(@StdString String firstName);

    @StdString public native String GetLastName();
    public native void SetLastName(@StdString String lastName);

    @StdString public native String GetAvatarUrl();
    public native void SetAvatarUrl(@StdString String avatarUrl);

}
