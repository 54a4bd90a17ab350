/*
 * Native-bound response that reports how far an outline download has gone for one course and
 * outline: a download status code, the last download time and a progress value. It also carries
 * the cache and error fields of SharedBaseResponse, such as cache validity, error message and
 * code, and the server's HTTP status. Those base accessors are declared again here so that JavaCPP
 * binds them against this class's C++ type. Each accessor calls into the C++ instance, so native
 * code and Java see the same values.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace(value = "BBMobileSDK")
@Name("CourseOutlineDownloadProgressResponse")
@Platform(include = {"shared/model/SharedBaseResponse.h",
        "shared/model/outline/CourseOutlineDownloadProgressResponse.h"},
        link = "BlackboardMobile")
public class CourseOutlineDownloadProgressResponse extends SharedBaseResponse {

    // Allocates one native response owned by this wrapper.
    public CourseOutlineDownloadProgressResponse() {
        allocate();
    }

    // Allocates a native array of size responses.
    public CourseOutlineDownloadProgressResponse(int size) {
        allocateArray(size);
    }

    // Wraps an existing native response, for example the one returned by
    // CourseOutlineDownloadProgressResponseShared.get().
    public CourseOutlineDownloadProgressResponse(Pointer pt) {
        super(pt);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetCourseId();
    public native void SetCourseId(@StdString String courseId);

    public native @StdString String GetCourseOutlineId();
    public native void SetCourseOutlineId(@StdString String courseOutlineId);

    // Integer status code whose meanings are defined natively.
    public native int GetDownloadStatus();
    public native void SetDownloadStatus(int downloadStatus);

    public native long GetLastDownloadedTime();
    public native void SetLastDownloadedTime(long lastDownloadedTime);

    public native double GetProgress();
    public native void SetProgress(double progress);

    // Methods from base
    public native boolean GetIsCacheValid();
    public native void SetIsCacheValid(boolean isCacheValid);

    public native long GetCacheUpdateTime();
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    public native @StdString String GetErrorMessage();
    public native void SetErrorMessage(@StdString String errorMessage);

    public native int GetErrorCode();
    public native void SetErrorCode(int errorCode);

    public native int GetCode();
    public native void SetCode(int code);

    public native int GetOriginalHttpStatusCode();
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    public native boolean GetIsUseErrorMessageFromServer();
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
}
