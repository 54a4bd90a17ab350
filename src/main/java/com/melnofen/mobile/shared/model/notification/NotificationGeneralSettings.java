package com.melnofen.mobile.shared.model.notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * NotificationGeneralSettings describes a general setting for notifications
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
@Namespace("BBMobileSDK") @Name("NotificationGeneralSettings") @Platform(include="shared/model/notification/NotificationGeneralSettings.h", link="BlackboardMobile")
public class NotificationGeneralSettings extends Pointer {
    // Allocates a native settings entry; the Pointer form below wraps one that already exists.
    public NotificationGeneralSettings() { allocate(); }
    private native void allocate();
    
    public NotificationGeneralSettings(Pointer p) { super(p); }
    // Array form; elements are reached through position().
    public NotificationGeneralSettings(int size)  { allocateArray(size); }
    
    private native void allocateArray(int size);
    
    /*
     * GetAttributeName
     * AttributeName is not localized
     */
    public native @StdString         String GetAttributeName();
    
    /*
     * SetAttributeName
     * AttributeName is not localized
     */
    public native void SetAttributeName(@StdString String value);
    
    /*
     * GetLocalizedAttributeName
     * LocalizedAttributeName is localized
     */
    public native @StdString         String GetLocalizedAttributeName();
    
    /*
     * SetLocalizedAttributeName
     * LocalizedAttributeName is localized
     */
    public native void SetLocalizedAttributeName(@StdString String value);
    
    /*
     * GetAttributeValue
     */
    public native @StdString         String GetAttributeValue();
    
    /*
     * SetAttributeValue
     */
    public native void SetAttributeValue(@StdString String value);
    
    /*
     * GetCanUserChange
     * Get value on whether the setting can be changed by the user
     */
    public native boolean         GetCanUserChange();
    
    /*
     * SetCanUserChange
     * Set value on whether the setting can be changed by the user
     */
    public native void SetCanUserChange(boolean value);
}
