/*
 * Passes terms-of-service agreement reads and writes from Java to a native TOS service through
 * JavaCPP. Each public method forwards its int method type, plus the accept flag when setting, to
 * a private native method and returns the smart-pointer response unchanged, with no null checks.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.TOSAgreementStateResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("TOSService")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/service/TOSService.h"}, link = "BlackboardMobile")
public class BBTOSService extends Pointer {
    // Calls allocate, which is declared at the end of the class, to create the native service
    // instance.
    public BBTOSService() { allocate(); }
    public BBTOSService(Pointer p) { super(p); }

    public TOSAgreementStateResponse getTOSAgreeementState(int methodType) {
        return GetTOSAgreeementState(methodType);
    }

    // isAccepted is passed as the native accept argument, and the result is returned as a plain
    // SharedBaseResponse.
    public SharedBaseResponse setTOSAgreementState(int methodType, boolean isAccepted) {
        return SetTOSAgreementState(methodType, isAccepted);
    }

    private native @SmartPtr(retType = "BBMobileSDK::TOSAgreementStateResponse")
    TOSAgreementStateResponse GetTOSAgreeementState(int methodType);

    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    SharedBaseResponse SetTOSAgreementState(int methodType, boolean accept);

    public native void allocate();
}
