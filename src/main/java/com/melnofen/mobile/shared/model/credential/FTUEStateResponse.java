/*
 * Binds a native response that carries a boolean state and a numeric app version on top of the
 * shared base response fields. Every inherited getter and setter is redeclared native here so the
 * generated JNI calls target this native class directly. The platform annotation pulls in the base
 * header as well as this class's own. Values are only stored and returned; no Java logic sits
 * between them.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("FTUEStateResponse")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/credential/FTUEStateResponse.h"}, link = "BlackboardMobile")
public class FTUEStateResponse extends SharedBaseResponse {
    // Allocates one native object whose fields start at whatever the native default constructor
    // sets.
    public FTUEStateResponse() { allocate(); }
    // Allocates a contiguous native array of size objects; position selects which element later
    // calls act on.
    public FTUEStateResponse(int size) { allocateArray(size); }
    public FTUEStateResponse(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    public native void SetState(boolean state);

    public native boolean GetState();

    public native void SetAppVersion(long version);

    public native long GetAppVersion();

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
}
