/*
 * Exposes a native offline course outline response to Java through JavaCPP. It pairs the outline
 * and course identifiers with the shared response fields for error text, error and status codes,
 * cache time and cache validity. Each accessor is a native call on the C++ object, and the
 * SharedBaseResponse members are redeclared so they bind to this type.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("OfflineCourseOutlineResponse")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/outline/OfflineCourseOutlineResponse.h"}, link = "BlackboardMobile")
public class OfflineCourseOutlineResponse extends SharedBaseResponse {
    // Allocates a fresh native response owned by this wrapper; allocate() must run before any
    // accessor is called.
    public OfflineCourseOutlineResponse() {
        allocate();
    }

    private native void allocate();

    // Allocates a native array of i responses, each addressed by position.
    public OfflineCourseOutlineResponse(int i) {
        allocateArray(i);
    }

    // Wraps an existing native response, such as the one OfflineCourseOutlineResponseShared.get
    // returns, without allocating.
    public OfflineCourseOutlineResponse(Pointer p) {
        super(p);
    }

    private native void allocateArray(int size);

    @StdString public native String GetCourseOutlineId();
    public native void SetCourseOutlineId(@StdString String CourseOutlineId);

    @StdString public native String GetCourseId();
    public native void SetCourseId(@StdString String CourseId);

    @Override
    @StdString
    public native String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String ErrorMessage);

    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int ErrorCode);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int OriginalHttpStatusCode);

    @Override
    public native int GetCode();
    @Override
    public native void SetCode(int Code);

    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native void SetCacheUpdateTime(long CacheUpdateTime);

    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native void SetIsCacheValid(boolean IsCacheValid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean value);

}
