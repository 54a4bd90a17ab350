/*
 * Wraps a native profile response and turns its profile into a Java bean: getProfile reads the
 * profile's type code, maps it to a SharedConst.ProfileType and asks SharedObjectWrapperUtil to
 * build the bean from GetProfileWrapper.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.utils.SharedObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ProfileResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/profile/ProfileResponse.h"}, link = "BlackboardMobile")
public class ProfileResponse extends SharedBaseResponse {
    // @SmartPtr means the native side holds this value through a smart pointer of the named C++
    // type, which the binding unwraps or wraps for Java.
    @SmartPtr(retType = "BBMobileSDK::Profile") public native Profile GetProfile();
    @SmartPtr(paramType = "BBMobileSDK::Profile") public native void SetProfile(Profile _profile_);
    
    @SmartPtr(retType = "BBMobileSDK::ProfileWrapper") public native ProfileWrapper GetProfileWrapper();
    	
    public ProfileResponse() { 
        allocate(); 
    }
    private native void allocate();

    public ProfileResponse(int size) { 
        allocateArray(size); 
    }
    private native void allocateArray(int size);

    public ProfileResponse(Pointer p) { 
        super(p); 
    }

	public ProfileBean getProfile() {
		Profile wrapperProfile = GetProfile();
		// A missing profile or one with a zero native address yields null without consulting the
		// wrapper, so callers must handle a null bean.
		if (wrapperProfile != null && !wrapperProfile.isNull()){
			int wrapperProfileType = wrapperProfile.GetType();
			SharedConst.ProfileType type = SharedConst.ProfileType.getTypeFromValue(wrapperProfileType);
			return SharedObjectWrapperUtil.getProfileBeanFromWrapper(GetProfileWrapper(), type);
		}

		return null;
	}
}
