/*
 * Binds a native event reminder to Java through JavaCPP, exposing an id, a type held as a string,
 * a minute offset and a link to a CalendarEvent. CalendarEvent returns and accepts these as
 * adapted arrays.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class represents a Event Reminder.
 */

@Namespace("BBMobileSDK")
@Name("EventReminder")
@Platform(
        include = "shared/model/calendar/EventReminder.h",
        link = "BlackboardMobile"
)
public class EventReminder extends Pointer {

    public EventReminder() { allocate(); }
    /**
     * Array form used by CalendarEvent.setReminders, which sizes it to the list before filling it.
     */
    public EventReminder(int size) { allocateArray(size); }
    public EventReminder(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);

    public native @StdString String GetType();
    public native void SetType(@StdString String type);

    /**
     * The linked event crosses as a smart pointer, so a reminder and its event can each reach the
     * other.
     */
    public native @SmartPtr(retType = "BBMobileSDK::CalendarEvent") CalendarEvent GetCalendarEvent();
    public native void SetCalendarEvent(@SmartPtr(paramType = "BBMobileSDK::CalendarEvent") CalendarEvent calendarEvent);

    public native int GetMinutesBeforeReminding();
    public native void SetMinutesBeforeReminding(int minutesBeforeReminding);
    
}
