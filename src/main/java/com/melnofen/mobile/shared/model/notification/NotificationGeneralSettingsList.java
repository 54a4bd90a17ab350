/*
 * Binds the native BBMobileSDK::NotificationGeneralSettingsList, exposing two
 * NotificationGeneralSettings entries through two getter and setter pairs. Each entry crosses
 * between Java and C++ as a smart pointer.
 */
package com.melnofen.mobile.shared.model.notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * NotificationGeneralSettingsList
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
@Namespace("BBMobileSDK") @Name("NotificationGeneralSettingsList") @Platform(include={"shared/model/notification/NotificationGeneralSettings.h","shared/model/notification/NotificationGeneralSettingsList.h"}, link="BlackboardMobile")
public class NotificationGeneralSettingsList extends Pointer {
    public NotificationGeneralSettingsList() { allocate(); }
    private native void allocate();
    
    public NotificationGeneralSettingsList(Pointer p) { super(p); }
    public NotificationGeneralSettingsList(int size)  { allocateArray(size); }
    
    private native void allocateArray(int size);

    // Returns a Java wrapper around the settings object that the native smart pointer refers to;
    // retType names its pointee class.
    public native @SmartPtr(retType="BBMobileSDK::NotificationGeneralSettings") NotificationGeneralSettings GetPush_discussion_response_recipients();
    
    // Passes the wrapper's object to native code as a smart pointer of the type given by
    // paramType.
    public native @SmartPtr(paramType="BBMobileSDK::NotificationGeneralSettings") void SetPush_discussion_response_recipients(NotificationGeneralSettings value);
    
    // The second entry uses the same smart-pointer exchange as the first.
    public native @SmartPtr(retType="BBMobileSDK::NotificationGeneralSettings") NotificationGeneralSettings GetReminder_interval();
    
    public native @SmartPtr(paramType="BBMobileSDK::NotificationGeneralSettings") void SetReminder_interval(NotificationGeneralSettings value);

}
