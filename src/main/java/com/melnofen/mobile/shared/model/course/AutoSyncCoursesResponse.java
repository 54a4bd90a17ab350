/*
 * Binds the native response to an automatic course sync. It extends the shared base response, so
 * it carries the base's status, error and cache fields, and it adds counts of items that succeeded
 * and failed. Each base accessor is redeclared here as native with @Override, so calls through
 * this type reach the native methods of this class. The error message uses @StdString, which
 * converts it to and from a Java String.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(
    include = {
            "shared/model/SharedBaseResponse.h",
            "shared/model/course/AutoSyncCoursesResponse.h"
    },
    link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("AutoSyncCoursesResponse")
public class AutoSyncCoursesResponse extends SharedBaseResponse {

    // Wraps an existing native address, passing it to the base class without allocating anything.
    public AutoSyncCoursesResponse(Pointer p) { super(p); }
    // Allocates a native array of size responses in one block.
    public AutoSyncCoursesResponse(int size) { allocateArray(size); }
    // Allocates a single native response of this type.
    public AutoSyncCoursesResponse() { allocate(); }

    private native void allocate();
    private native void allocateArray(int size);

    // Getter methods.
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native int GetCode();
    // These count getters are added by this class and are not in the base response.
    public native int GetCountOfFailedItems();
    public native int GetCountOfSuccessItems();
    @Override
    public native int GetErrorCode();
    @Override
    @StdString
    public native String GetErrorMessage();
    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native int GetOriginalHttpStatusCode();

    // Setter methods.
    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);
    @Override
    public native void SetCode(int code);
    // These setters are added by this class, and overriding the base setters keeps writes on this
    // class's native type.
    public native void SetCountOfFailedItems(int countOfFailedItems);
    public native void SetCountOfSuccessItems(int countOfSuccessItems);
    @Override
    public native void SetErrorCode(int errorCode);
    @Override
    public native void SetErrorMessage(@StdString String errorMessage);
    @Override
    public native void SetIsCacheValid(boolean isCacheValid);
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
}
