/*
 * Wraps a native response that adds a distributor key and name, an enabled flag and a vector of
 * per-category notification settings to the common response fields. The vector crosses into Java
 * as one NotificationSettings pointer whose capacity is the element count. getSettings splits it
 * into per-element wrappers, and getSettingsBeans turns those into plain beans. On the way back,
 * setSettingsBeans converts beans into native objects, setSettings packs them into a pointer sized
 * to the list, and SetSettings hands it to the native side.
 */
package com.melnofen.mobile.shared.model.notification;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.bean.NotificationSettingsBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {
    "shared/model/notification/NotificationSettings.h",
    "shared/model/SharedBaseResponse.h",
    "shared/model/notification/NotificationSettingsResponse.h"
}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("NotificationSettingsResponse")
public class NotificationSettingsResponse extends SharedBaseResponse {
    public NotificationSettingsResponse() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);
    
    public NotificationSettingsResponse(Pointer p) { super(p); }
    public NotificationSettingsResponse(int size) { allocateArray(size); }
    
    // Returns an empty list, never null, when no vector is set. Each element is a new wrapper
    // built from the vector pointer moved to index i, so a capacity of 3 yields wrappers at
    // positions 0, 1 and 2 that read the native elements in place.
    public ArrayList<NotificationSettings> getSettings() {
        Pointer p = GetSettings();
        ArrayList<NotificationSettings> settings = new ArrayList<NotificationSettings>();
        if (p == null) {
            return settings;
        }
        for (int i = 0; i < p.capacity(); i++) {
            NotificationSettings notificationSettings = new NotificationSettings(p.position(i));
            settings.add(notificationSettings);
        }
        return settings;
    }
    
    // Each native element becomes a detached bean holding copies of its values, so later edits to
    // the beans do not reach the native response until they are passed back through
    // setSettingsBeans.
    public ArrayList<NotificationSettingsBean> getSettingsBeans() {
        ArrayList<NotificationSettingsBean> notificationsSettingsBeans = new ArrayList<NotificationSettingsBean>();
        ArrayList<NotificationSettings> notificationSettings = getSettings();
        if (notificationSettings == null) {
            return notificationsSettingsBeans;
        }
        for (int i = 0; i < notificationSettings.size(); i++) {
            NotificationSettingsBean notificationSettingsBean = new NotificationSettingsBean(notificationSettings.get(i));
            notificationsSettingsBeans.add(notificationSettingsBean);
        }
        return notificationsSettingsBeans;
    }
    
    // Allocates a native array sized to the list, fills it from the wrappers and passes it to
    // SetSettings.
    public void setSettings(ArrayList<NotificationSettings> settings) {
        NotificationSettings pointer = new NotificationSettings(settings.size());
        pointer.AddList(settings);
        SetSettings(pointer);
    }
    
    // A null list and null entries are tolerated by skipping them, so passing null or a list of
    // only nulls still calls setSettings with an empty list. Example: [a, null, b] becomes two
    // native settings.
    public void setSettingsBeans(ArrayList<NotificationSettingsBean> notificationSettingsBeans) {
        ArrayList<NotificationSettings> notificationSettings = new ArrayList<NotificationSettings>();
        
        if (notificationSettingsBeans != null) {
            for (int i = 0; i < notificationSettingsBeans.size(); i++) {
                NotificationSettingsBean notificationSettingsBean = notificationSettingsBeans.get(i);
                if (notificationSettingsBean != null) {
                    notificationSettings.add(notificationSettingsBean.toNativeObject());
                }
            }
        }
        
        setSettings(notificationSettings);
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
    public native void SetDistributorKey(@StdString String value);	// #14
    @StdString public native String GetDistributorKey();	// #15
    public native void SetDistributorName(@StdString String value);	// #16
    @StdString public native String GetDistributorName();	// #17
    public native void SetEnabled(boolean value);	// #18
    public native boolean GetEnabled();	// #19
    // The adapter maps the native vector of settings to and from a single Java pointer, which is
    // why getSettings reads the element count from capacity().
    public native void SetSettings(@Adapter("VectorAdapter<BBMobileSDK::NotificationSettings>") NotificationSettings value);	// #20
    @Adapter("VectorAdapter<BBMobileSDK::NotificationSettings>") public native NotificationSettings GetSettings();	// #21
}
