/*
 * Binds the native BBMobileSDK::CourseAnnouncement, adding course id, course link, text, mail-push
 * flag, three dates and an author profile to the Announcement binding. AnnouncementsResponse
 * exchanges these objects both one at a time and as arrays: allocateArray backs the arrays it
 * builds, and the Pointer constructor views one element at a time. The inherited accessors are
 * redeclared so that native calls go through this class's C++ type.
 */
package com.melnofen.mobile.shared.model.notification;

import com.melnofen.mobile.shared.model.outline.CourseLink;
import com.melnofen.mobile.shared.model.profile.Profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Announcement description
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
@Namespace("BBMobileSDK") @Name("CourseAnnouncement") @Platform(include={"shared/model/outline/CourseLink.h", "shared/model/notification/Announcement.h", "shared/model/profile/Profile.h","shared/model/notification/CourseAnnouncement.h"}, link="BlackboardMobile")
public class CourseAnnouncement extends Announcement {
    // Allocates a new native CourseAnnouncement and binds this wrapper to it.
    public CourseAnnouncement() { allocate(); }
    private native void allocate();
    
    // Wraps an existing address without allocating; AnnouncementsResponse uses it to view one
    // element of a native array.
    public CourseAnnouncement(Pointer p) { super(p); }
    // Allocates a native array of size elements, filled by AnnouncementsResponse setters.
    public CourseAnnouncement(int size)  { allocateArray(size); }
    
    private native void allocateArray(int size);
    
    public native @StdString         String GetCourseId();
    public native void SetCourseId(@StdString String value);
    
    // On the C++ side the course link is a smart pointer; retType and paramType name the pointee
    // so it converts to and from the plain CourseLink wrapper.
    public native @SmartPtr(retType="BBMobileSDK::CourseLink") CourseLink GetCourseLink();
    public native @SmartPtr(paramType="BBMobileSDK::CourseLink") void SetCourseLink(CourseLink value);
    
    public native @StdString         String GetText();
    public native void SetText(@StdString String value);
    
    public native boolean  GetMailPushNotify();
    public native void SetMailPushNotify(boolean value);
    
    public native long    GetStartDate();
    public native void SetStartDate(long value);
    
    public native long    GetEndDate();
    public native void SetEndDate(long value);
    
    public native long    GetModifyDate();
    public native void SetModifyDate(long value);
    
    // The author profile also crosses as a smart pointer to BBMobileSDK::Profile.
    public native @SmartPtr(retType="BBMobileSDK::Profile") Profile GetUser();
    public native @SmartPtr(paramType="BBMobileSDK::Profile") void SetUser(Profile value);
    
    // Redeclared here because a native call on a positioned array steps by the size of the class
    // it is generated for; element i of a CourseAnnouncement array must be reached with this
    // class's size, not Announcement's.
    @Override public native @StdString         String GetId();
    @Override public native void SetId(@StdString String value);
    
    @Override public native @StdString         String GetNotificationId();
    @Override public native void SetNotificationId(@StdString String value);
    
    @Override public native @StdString         String GetTitle();
    @Override public native void SetTitle(@StdString String value);
    
    @Override public native boolean  GetEditable();
    @Override public native void SetEditable(boolean value);
    
    @Override public native boolean  GetIsDraft();
    @Override public native void SetIsDraft(boolean value);
    
    @Override public native boolean  GetIsNew();
    @Override public native void SetIsNew(boolean value);
    
    @Override public native boolean  GetIsCompletedCourse();
    @Override public native void SetIsCompletedCourse(boolean value);
    
    @Override public native int         GetType();
    @Override public native void SetType(int value);
    
    @Override public native int         GetAnnouncementGroup();
    @Override public native void SetAnnouncementGroup(int value);
}
