/*
 * Java binding for the native BBMobileSDK::Announcement class. Each accessor is a native method
 * that reads or writes a field of the C++ object this Pointer addresses, so no announcement state
 * is held on the Java side.
 */
package com.melnofen.mobile.shared.model.notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Announcement description
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
@Namespace("BBMobileSDK") @Name("Announcement") @Platform(include="shared/model/notification/Announcement.h", link="BlackboardMobile")
public class Announcement extends Pointer {
    // Allocates a new C++ Announcement through the native allocate() and binds this wrapper to its
    // address.
    public Announcement() { allocate(); }
    private native void allocate();
    
    // Wraps an existing native address without allocating, for example to view one element of a
    // native array as a single object.
    public Announcement(Pointer p) { super(p); }
    // Allocates a native array of size elements; capacity() then reports that count.
    public Announcement(int size)  { allocateArray(size); }
    
    private native void allocateArray(int size);
    
    public native @StdString         String GetId();
    public native void SetId(@StdString String value);
    
    public native @StdString         String GetNotificationId();
    public native void SetNotificationId(@StdString String value);
    
    public native @StdString         String GetTitle();
    public native void SetTitle(@StdString String value);
    
    public native boolean  GetEditable();
    public native void SetEditable(boolean value);
    
    public native boolean  GetIsDraft();
    public native void SetIsDraft(boolean value);
    
    public native boolean  GetIsNew();
    public native void SetIsNew(boolean value);
    
    public native boolean  GetIsCompletedCourse();
    public native void SetIsCompletedCourse(boolean value);

    public native int         GetType();
    public native void SetType(int value);
    
    public native int         GetAnnouncementGroup();
    public native void SetAnnouncementGroup(int value);
}
