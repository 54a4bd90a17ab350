/*
 * Binds the native BBMobileSDK::Notification, exposing id, type, title and date. Each accessor is
 * a native call on the C++ object, so no state is held in Java.
 */
package com.melnofen.mobile.shared.model.notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Notification 
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
@Namespace("BBMobileSDK") @Name("Notification") @Platform(include="shared/model/notification/Notification.h", link="BlackboardMobile")
public class Notification extends Pointer {
    // Allocates a new native Notification and binds this wrapper to it.
    public Notification() { allocate(); }
    private native void allocate();
    
    // Wraps an existing native address without allocating.
    public Notification(Pointer p) { super(p); }
    // Allocates a native array of size elements.
    public Notification(int size)  { allocateArray(size); }
    
    private native void allocateArray(int size);
    
    public native @StdString         String GetId();
    public native void SetId(@StdString String value);
    
    public native int         GetType();
    public native void SetType(int value);
    
    public native @StdString         String GetTitle();
    public native void SetTitle(@StdString String value);
    
    public native long    GetDate();
    public native void SetDate(long value);
}
