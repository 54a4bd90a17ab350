/*
 * Gives Java access, through JavaCPP, to one native notification setting holding a category string
 * and two flags: whether it is enabled and whether the user may change it. The no-argument
 * constructor allocates a new native object, while the Pointer constructor wraps an existing one.
 */
package com.melnofen.mobile.shared.model.notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = { "shared/model/notification/NotificationSettings.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("NotificationSettings")
public class NotificationSettings extends Pointer {
    public NotificationSettings() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);
    
    public NotificationSettings(Pointer p) { super(p); }
    // Allocates a native array of size elements.
    public NotificationSettings(int size) { allocateArray(size); }
    
    public native void SetCanUserChange(boolean value);	// #0
    public native boolean GetCanUserChange();	// #1
    public native void SetEnabled(boolean value);	// #2
    public native boolean GetEnabled();	// #3
    public native void SetCategory(@StdString String value);	// #4
    @StdString public native String GetCategory();	// #5
}
