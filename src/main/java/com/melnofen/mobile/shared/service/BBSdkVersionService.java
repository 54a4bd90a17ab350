/*
 * Reads the native SDK version string through the C++ SdkVersionService.
 */
package com.melnofen.mobile.shared.service;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "shared/service/SdkVersionService.h", link = "BlackboardMobile")
@Name("SdkVersionService")
@Namespace("BBMobileSDK")
public class BBSdkVersionService extends Pointer {
    public BBSdkVersionService() {
        allocate();
    }
    
    public BBSdkVersionService(Pointer p) {
        super(p);
    }

    public String getVersion()
    {
        return this.GetVersion();
    }

    private native @StdString String GetVersion();

    /**
     * Because this is private, only the no-argument constructor allocates a native instance.
     */
    private native void allocate();
}
