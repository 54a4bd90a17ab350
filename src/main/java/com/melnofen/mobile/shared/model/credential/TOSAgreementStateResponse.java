/*
 * Binds a native terms-of-service agreement response through JavaCPP. It adds an int state and an
 * int latest agreed version to the base response fields. Each base accessor is declared again here
 * as native, so JavaCPP generates calls against this native type instead of reusing the base
 * binding. The include list puts the base header before this type's own header.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class models a TOS agreement state response.
 * The response contains TOS agreement state for a logged in user.
 */
@Name("TOSAgreementStateResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h","shared/model/credential/TOSAgreementStateResponse.h"}, link = "BlackboardMobile")
public class TOSAgreementStateResponse extends SharedBaseResponse {
    public TOSAgreementStateResponse() { allocate(); }
    private native void allocate();
    public TOSAgreementStateResponse(Pointer p) { super(p); }
    public TOSAgreementStateResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    // State is a bare int; this class gives its values no meaning.
    public native int GetState();
    public native void SetState(int val);

    public native int GetLatestAgreeVersion();
    public native void SetLatestAgreeVersion(int val);

    // Base response accessors re-bound to this native type
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native void SetCacheUpdateTime(long val);

    @Override
    public native int GetCode();
    @Override
    public native void SetCode(int val);

    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int val);

    // @StdString turns the native std::string into a Java String copy on each call.
    @Override
    @StdString
    public native String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String val);

    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native void SetIsCacheValid(boolean val);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean val);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int val);
}
