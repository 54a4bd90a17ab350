/*
 * Java binding, through JavaCPP, of a native BBMobileSDK response that carries one thread
 * permission object alongside the shared response fields: status code, error code and message,
 * cache time and validity, and the original HTTP status. The native methods read and write the C++
 * object directly. getPermissionBean and setPermissionBean convert between the smart-pointer
 * permission and a Java bean, so callers can work with the bean instead of the native handle.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadPermissionBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("DiscussionThreadPermissionResponse")
@Platform(include = { "shared/model/SharedBaseResponse.h", "shared/model/discussion/DiscussionThreadPermission.h", "shared/model/discussion/DiscussionThreadPermissionResponse.h" }, link = "BlackboardMobile")
public class DiscussionThreadPermissionResponse extends SharedBaseResponse {
    // Allocates a fresh native response object owned by this wrapper.
    public DiscussionThreadPermissionResponse() {
        allocate();
    }

    // The native side holds the permission as a smart pointer of the named C++ type, and the
    // getter hands back a Java wrapper around it.
    @SmartPtr(retType = "BBMobileSDK::DiscussionThreadPermission")
    public native DiscussionThreadPermission GetPermission();
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThreadPermission")
    public native void SetPermission(DiscussionThreadPermission arg);

    // Base-response accessors are redeclared so JavaCPP binds them against this class's native
    // type rather than the parent's.
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native void SetCacheUpdateTime(long value);

    @Override
    public native int GetCode();
    @Override
    public native void SetCode(int value);

    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int value);

    @Override
    public @StdString native String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String value);

    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native void SetIsCacheValid(boolean value);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean value);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int value);

    // Returns null when the native permission is absent, either as a Java null or as a wrapper
    // around a zero address; otherwise it wraps the permission in a bean. GetPermission is called
    // anew for each check and again for the bean, and each call crosses into native code.
    public DiscussionThreadPermissionBean getPermissionBean() {
        if (GetPermission() == null || GetPermission().isNull()) {
            return null;
        } else {
            return new DiscussionThreadPermissionBean(GetPermission());
        }
    }

    // Converts the bean back to a native permission before storing it; a null bean throws
    // NullPointerException at toNativeObject.
    public void setPermissionBean(DiscussionThreadPermissionBean bean) {
        SetPermission(bean.toNativeObject());
    }

    // Wraps existing native memory without allocating.
    public DiscussionThreadPermissionResponse(Pointer p) {
        super(p);
    }

    // Allocates a native array of size response objects.
    public DiscussionThreadPermissionResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);
}
