/*
 * Binds the native notification settings service, reading course-level and general notification
 * settings and sending changes back. Each patch method takes a Java bean and returns null for a
 * null bean. Otherwise it converts the bean with toNativeObject and passes it to a private native
 * overload of the same name, which Java selects by the native parameter type. On the C++ side,
 * patch results are smart pointers to SharedBaseResponse.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettingsResponse;
import com.melnofen.mobile.shared.model.notification.NotificationSettingsResponse;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsResponseBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationSettingsResponseBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Binds this class to BBMobileSDK::NotificationSettingsService from its header in the
 * BlackboardMobile library.
 */
@Namespace("BBMobileSDK")
@Name("NotificationSettingsService")
@Platform(include = "shared/service/NotificationSettingsService.h", link = "BlackboardMobile")
public class BBNotificationSettingsService extends Pointer {
    public BBNotificationSettingsService() {
       allocate();
    }

    public BBNotificationSettingsService(Pointer p) {
        super(p);
    }

    public native void allocate();

    /**
     * The retType makes each native getter return a smart pointer, which JavaCPP wraps in the
     * matching response class.
     */
    @SmartPtr(retType = "BBMobileSDK::NotificationSettingsResponse") private native NotificationSettingsResponse GetNotificationSettings();
    @SmartPtr(retType = "BBMobileSDK::NotificationGeneralSettingsResponse") private native NotificationGeneralSettingsResponse GetGeneralNotificationSettings();

    public NotificationSettingsResponse getNotificationSettings() {
        return GetNotificationSettings();
    }
    /**
     * The Java name puts General after Notification, while the native name puts it first.
     */
    public NotificationGeneralSettingsResponse getNotificationGeneralSettings() {
        return GetGeneralNotificationSettings();
    }

    /**
     * The paramType makes native code receive the settings as a smart pointer; this private
     * overload shares the public name and differs only in parameter type.
     */
    @SmartPtr(paramType = "BBMobileSDK::NotificationSettingsResponse", retType = "BBMobileSDK::SharedBaseResponse") private native NotificationSettingsResponse patchNotificationSettings(NotificationSettingsResponse settings);
    @SmartPtr(paramType = "BBMobileSDK::NotificationGeneralSettingsResponse", retType = "BBMobileSDK::SharedBaseResponse") private native NotificationGeneralSettingsResponse patchGeneralNotificationSettings(NotificationGeneralSettingsResponse settings);

    public SharedBaseResponse patchNotificationSettings(NotificationSettingsResponseBean settings) {
        // A null bean returns null, and nothing is converted or sent to native code.
        if(settings == null) {
            return null;
        }
        return patchNotificationSettings(settings.toNativeObject());
    }
    public SharedBaseResponse patchGeneralNotificationSettings(NotificationGeneralSettingsResponseBean settings) {
        if(settings == null) {
            return null;
        }
        // The bean is converted to its native settings object and handed to the private native
        // overload.
        return patchGeneralNotificationSettings(settings.toNativeObject());
    }
}
