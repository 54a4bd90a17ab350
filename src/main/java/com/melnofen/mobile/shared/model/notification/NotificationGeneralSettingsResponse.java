/*
 * Wraps, through JavaCPP, a native response object that carries the common response status fields
 * plus one general-settings list, and converts that list to and from its plain Java bean form.
 * getSettingsBean reads the native list through GetSettings and wraps it in a
 * NotificationGeneralSettingsListBean. setSettingsBean goes the other way: it builds a native list
 * from the bean and hands it to SetSettings. The status and cache accessors are native overrides
 * of the shared base response type.
 */
package com.melnofen.mobile.shared.model.notification;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsListBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = { "shared/model/SharedBaseResponse.h",
    "shared/model/notification/NotificationGeneralSettingsList.h",
    "shared/model/notification/NotificationGeneralSettingsResponse.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("NotificationGeneralSettingsResponse")
public class NotificationGeneralSettingsResponse extends SharedBaseResponse {
    // Default constructor
    public NotificationGeneralSettingsResponse() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);
    
    // Wraps native memory that already exists at p instead of allocating; the size constructor
    // below allocates an array of that many native objects.
    public NotificationGeneralSettingsResponse(Pointer p) { super(p); }
    public NotificationGeneralSettingsResponse(int size) { allocateArray(size); }
    
    // Returns null, not an empty bean, when the native list is unset, whether GetSettings yields
    // null or a pointer whose address is null.
    public NotificationGeneralSettingsListBean getSettingsBean() {
        if (GetSettings() != null && !GetSettings().isNull()) {
            return new NotificationGeneralSettingsListBean(GetSettings());
        }
        return null;
    }
    
    public void setSettingsBean(NotificationGeneralSettingsListBean bean) {
        SetSettings(bean.toNativeObject());
    }
    
    @Override public native void SetOriginalHttpStatusCode(int value);	// #0
    @Override public native int GetOriginalHttpStatusCode();	// #1
    @Override public native void SetIsCacheValid(boolean value);	// #2
    @Override public native boolean GetIsCacheValid();	// #3
    @Override public native void SetCacheUpdateTime(long value);	// #4
    @Override public native long GetCacheUpdateTime();	// #5
    @Override public native void SetCode(int value);	// #6
    @Override public native int GetCode();	// #7
    @Override public native void SetErrorCode(int value);	// #8
    @Override public native int GetErrorCode();	// #9
    @Override public native void SetErrorMessage(@StdString String value);	// #10
    @Override @StdString public native String GetErrorMessage();	// #11
    @Override public native void SetIsUseErrorMessageFromServer(boolean value);	// #12
    @Override public native boolean GetIsUseErrorMessageFromServer();	// #13
    // The list crosses the boundary as a smart pointer of the named C++ type rather than as a raw
    // pointer.
    @SmartPtr(paramType = "BBMobileSDK::NotificationGeneralSettingsList") public native void SetSettings(NotificationGeneralSettingsList value);	// #14
    @SmartPtr(retType = "BBMobileSDK::NotificationGeneralSettingsList") public native NotificationGeneralSettingsList GetSettings();	// #15
}
