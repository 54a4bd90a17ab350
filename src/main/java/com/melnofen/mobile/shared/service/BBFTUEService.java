/*
 * Binds the native FTUE state service. getFTUEState reads the state for a login id into an
 * FTUEStateResponse, and setFTUEState makes a native call with no arguments that returns a
 * SharedBaseResponse.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.FTUEStateResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK") @Name("FTUEService") @Platform(include = "shared/service/FTUEService.h", link = "BlackboardMobile")
public class BBFTUEService extends Pointer {
    public BBFTUEService() {
       allocate();
    }

    public BBFTUEService(Pointer p) {
        super(p);
    }

    public native void allocate();

    @SmartPtr(retType = "BBMobileSDK::FTUEStateResponse") private native FTUEStateResponse GetFTUEState( String userId);

    /**
     * The loginId is passed unchanged into the native parameter named userId.
     */
    public FTUEStateResponse getFTUEState(String loginId) {
        return GetFTUEState(loginId);
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") private native SharedBaseResponse SetFTUEState();

    /**
     * No arguments are sent, so the value stored is decided entirely on the native side.
     */
    public SharedBaseResponse setFTUEState() {
        return SetFTUEState();
    }
}
