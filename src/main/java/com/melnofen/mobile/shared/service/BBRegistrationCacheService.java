/*
 * Exposes the native C++ RegistrationCacheService to Java with a single query, checkSchoolId,
 * which forwards to the native method and returns its response unchanged.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.credential.RegistrationCacheResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/RegistrationCacheService.h", link = "BlackboardMobile")
@Name("RegistrationCacheService")
@Namespace("BBMobileSDK")
public class BBRegistrationCacheService extends Pointer {
    public BBRegistrationCacheService() {
        allocate();
    }
    
    public BBRegistrationCacheService(Pointer p) {
        super(p);
    }
    
    public native void allocate();
    
    public RegistrationCacheResponse checkSchoolId() {
        return this.CheckSchoolId();
    }
    
    /**
     * The response is held through a smart pointer of the named C++ type.
     */
    private native @SmartPtr(retType = "BBMobileSDK::RegistrationCacheResponse") RegistrationCacheResponse CheckSchoolId();
}
