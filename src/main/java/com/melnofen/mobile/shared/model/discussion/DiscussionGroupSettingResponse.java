/*
 * Binds to a native response that carries one discussion group setting along with the status,
 * error and cache fields of SharedBaseResponse. The setting's native getter and setter are
 * private, so Java callers reach it only through getDiscussionGroupSettingBean, which converts it
 * to a DiscussionGroupSettingBean. The base response accessors are redeclared native so JavaCPP
 * binds them on this class.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupSettingBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This is the response holding a discussion group setting.
 * The user can get class object DiscussionGroupSettingBean by
 * calling the wrapper function.
 */
@Name("DiscussionGroupSettingResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/discussion/DiscussionGroupSettingResponse.h", link = "BlackboardMobile")
public class DiscussionGroupSettingResponse extends SharedBaseResponse {
    /**
     * Allocates a new native response for this Java object.
     */
    public DiscussionGroupSettingResponse() {
        allocate();
    }

    /**
     * This is a wrapper function which converts DiscussionGroupSetting to
     * an easy-to-use bean class: DiscussionGroupSettingBean.
     *
     * @return see DiscussionGroupSettingBean. Returns null if there is no setting.
     */
    public DiscussionGroupSettingBean getDiscussionGroupSettingBean() {
        DiscussionGroupSetting setting = GetDiscussionGroupSetting();
        // Returns null both when the native getter gives no Java object and when it gives a
        // wrapper around a null native pointer, so callers must null-check the result. Otherwise a
        // new bean is built from the setting on every call.
        return (setting == null || setting.isNull()) ? null : new DiscussionGroupSettingBean(setting);
    }

    /**
     * Wraps an existing native response without allocating.
     */
    public DiscussionGroupSettingResponse(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size responses.
     */
    public DiscussionGroupSettingResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Getter and setter for discussionGroupSetting.
    @SmartPtr(retType = "BBMobileSDK::DiscussionGroupSetting")
    private native DiscussionGroupSetting GetDiscussionGroupSetting();

    /**
     * Takes the setting as a smart pointer to the native DiscussionGroupSetting, matching the
     * private getter above.
     */
    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroupSetting")
    private native void SetDiscussionGroupSetting(DiscussionGroupSetting discussionGroupSetting);

    /**
     * Each base response accessor from here down is a native call on this response object.
     */
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native int GetCode();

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

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native void SetCode(int code);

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
