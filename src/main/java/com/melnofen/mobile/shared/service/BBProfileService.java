/*
 * Gives Java access to the current user's profile held by the native C++ ProfileService, to read
 * it, refresh it or change the avatar. Each public method forwards its arguments unchanged to a
 * private native method and returns the native ProfileResponse as is, with no null checks.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.profile.ProfileResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/ProfileService.h", link = "BlackboardMobile")
@Name("ProfileService")
@Namespace("BBMobileSDK")
public class BBProfileService extends Pointer {
    /**
     * Only this constructor creates a native instance, since allocate() is private to this class.
     */
    public BBProfileService() {
        allocate();
    }
    
    public BBProfileService(Pointer p) {
        super(p);
    }
    
    public ProfileResponse changeAvatar(String fileName, String data) {
        return this.ChangeAvatar(fileName, data);        
    }
    
    public ProfileResponse getMyProfile() {
        return this.GetMyProfile();
    }
    
    /**
     * forceRefresh goes to native code unchanged.
     */
    public ProfileResponse refreshMyProfile(boolean forceRefresh) {
        return this.RefreshMyProfile(forceRefresh);
    }
    
    private native @SmartPtr(retType = "BBMobileSDK::ProfileResponse") ProfileResponse ChangeAvatar(String fileName, String data);
    
    private native @SmartPtr(retType = "BBMobileSDK::ProfileResponse") ProfileResponse GetMyProfile();
    
    private native @SmartPtr(retType = "BBMobileSDK::ProfileResponse") ProfileResponse RefreshMyProfile(boolean forceRefresh);
    
    private native void allocate();
}
