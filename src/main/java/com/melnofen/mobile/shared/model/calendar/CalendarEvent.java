/*
 * Exposes a native calendar event to Java through JavaCPP, where each Get/Set pair is a direct
 * native call on the underlying object. Strings cross as std::string, linked objects as smart
 * pointers, and the reminder and invitee lists through a vector adapter. Because an adapted list
 * arrives as one pointer spanning all elements, getInvitees, getReminders, setInvitees and
 * setReminders convert between that pointer and an ArrayList. No state is kept on the Java side,
 * so every getter reads the native object again.
 */
package com.melnofen.mobile.shared.model.calendar;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.Location;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionThread;
import com.melnofen.mobile.shared.model.outline.Blog;
import com.melnofen.mobile.shared.model.outline.CourseWork;
import com.melnofen.mobile.shared.model.outline.Journal;
import com.melnofen.mobile.shared.model.outline.Scorm;
import com.melnofen.mobile.shared.model.outline.SelfAndPeer;
import com.melnofen.mobile.shared.model.outline.Wiki;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class represents a Calendar Event.
 */

@Namespace("BBMobileSDK")
@Name("CalendarEvent")
@Platform(
        include = {"shared/model/outline/Journal.h","shared/model/course/Course.h",
                "shared/model/discussion/GradedDiscussionThread.h","shared/model/outline/CourseWork.h",
                "shared/model/calendar/RepeatEventOption.h","shared/model/outline/Scorm.h",
                "shared/model/outline/SelfAndPeer.h", "shared/model/profile/Profile.h",
                "shared/model/outline/Blog.h", "shared/model/calendar/EventReminder.h",
                "shared/model/discussion/GradedDiscussionGroup.h", "shared/model/outline/Wiki.h",
                "shared/model/course/Location.h", "shared/model/calendar/CalendarEvent.h"},
        link = "BlackboardMobile"
)
public class CalendarEvent extends Pointer {

    // Allocates one new native CalendarEvent for this wrapper.
    public CalendarEvent() { allocate(); }
    // Allocates a native array of size events, whose elements are reached by position.
    public CalendarEvent(int size) { allocateArray(size); }
    // Wraps an existing native address without allocating anything new.
    public CalendarEvent(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    // The adapter turns the native vector into one EventReminder pointer whose capacity equals the
    // element count, which getReminders uses as its loop bound.
    public native @Adapter("VectorAdapter<BBMobileSDK::EventReminder>") EventReminder GetReminders();
    public native void SetReminders(@Adapter("VectorAdapter<BBMobileSDK::EventReminder>") EventReminder reminders);

    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetInvitees();
    public native void SetInvitees(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile invitees);

    // Linked objects in this and the following smart-pointer pairs cross the boundary as the
    // native types named in retType and paramType.
    public native @SmartPtr(retType = "BBMobileSDK::Blog") Blog GetBlog();
    public native void SetBlog (@SmartPtr(paramType = "BBMobileSDK::Blog") Blog blog);

    public native @StdString String GetDescription();
    public native void SetDescription(@StdString String description);

    // Dates pass through unchanged as longs; no conversion happens in Java.
    public native long GetDueDate();
    public native void SetDueDate(long dueDate);

    public native long GetEndDate();
    public native void SetEndDate(long endDate);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);

    public native boolean GetIsNext();
    public native void SetIsNext(boolean isNext);

    public native @SmartPtr(retType = "BBMobileSDK::Journal") Journal GetJournal();
    public native void SetJournal(@SmartPtr(paramType = "BBMobileSDK::Journal") Journal journal);

    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    public native void SetCourse(@SmartPtr(paramType = "BBMobileSDK::Course") Course course);

    public native @SmartPtr(retType = "BBMobileSDK::GradedDiscussionGroup") GradedDiscussionGroup GetGradedDiscussionGroup();
    public native void SetGradedDiscussionGroup(@SmartPtr(paramType = "BBMobileSDK::GradedDiscussionGroup") GradedDiscussionGroup gradedDiscussionGroup);

    public native @SmartPtr(retType = "BBMobileSDK::GradedDiscussionThread") GradedDiscussionThread GetGradedDiscussionThread();
    public native void SetGradedDiscussionThread(@SmartPtr(paramType = "BBMobileSDK::GradedDiscussionThread") GradedDiscussionThread gradedDiscussionThread);

    public native @SmartPtr(retType = "BBMobileSDK::CourseWork") CourseWork GetCourseWork();
    public native void SetCourseWork(@SmartPtr(paramType = "BBMobileSDK::CourseWork") CourseWork courseWork);

    public native boolean GetIsAllDayEvent();
    public native void SetIsAllDayEvent(boolean isAllDayEvent);

    public native @SmartPtr(retType = "BBMobileSDK::Location") Location GetEventLocation();
    public native void SetEventLocation(@SmartPtr(paramType = "BBMobileSDK::Location") Location eventLocation);

    public native @SmartPtr(retType = "BBMobileSDK::RepeatEventOption") RepeatEventOption GetRepeatEventOption();
    public native void SetRepeatEventOption(@SmartPtr(paramType = "BBMobileSDK::RepeatEventOption") RepeatEventOption repeatEvent);

    public native long GetStartDate();
    public native void SetStartDate(long startDate);

    public native @SmartPtr(retType = "BBMobileSDK::Scorm") Scorm GetScorm();
    public native void SetScorm (@SmartPtr(paramType = "BBMobileSDK::Scorm") Scorm scorm);

    public native @SmartPtr(retType = "BBMobileSDK::SelfAndPeer") SelfAndPeer GetSelfAndPeer();
    public native void SetSelfAndPeer(@SmartPtr(paramType = "BBMobileSDK::SelfAndPeer") SelfAndPeer selfAndPeer);

    public native @SmartPtr(retType = "BBMobileSDK::Wiki") Wiki GetWiki();
    public native void SetWiki(@SmartPtr(paramType = "BBMobileSDK::Wiki") Wiki wiki);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String title);

    public native @StdString String GetSchoolTimezone();
    public native void SetSchoolTimezone(@StdString String schoolTimezone);

    // Type, visibility and view type are plain int codes passed through with no range check in
    // Java.
    public native int GetType();
    public native void SetType(int type);

    public native int GetVisibility();
    public native void SetVisibility(int visibility);

    public native int GetCalendarViewType();
    public native void SetCalendarViewType(int calendarViewType);

    // Walks the adapted pointer from index 0 to capacity - 1, wrapping each element in its own
    // Profile; with three invitees capacity is 3 and the list gets three wrappers. position(i)
    // moves the returned pointer itself, so each wrapper is built right after its move. A null
    // result gives an empty list, never null.
    public ArrayList<Profile> getInvitees() {
        Profile profile = this.GetInvitees();
        ArrayList<Profile> list = new ArrayList<Profile>();
        if (profile == null) {
            return list;
        }

        for (int i = 0; i < profile.capacity(); i++) {
            list.add(new Profile(profile.position(i)));
        }
        return list;
    }

    // Same walk as getInvitees, over the reminder pointer, and likewise an empty list on null.
    public ArrayList<EventReminder> getReminders() {
        EventReminder eventReminder = this.GetReminders();
        ArrayList<EventReminder> list = new ArrayList<EventReminder>();
        if (eventReminder == null) {
            return  list;
        }

        for (int i = 0; i < eventReminder.capacity(); i++) {
            list.add(new EventReminder(eventReminder.position(i)));
        }
        return list;
    }

    // Allocates a native Profile array sized to the list, fills it with AddList, then passes it to
    // the native setter. An empty list sends a zero-size array; a null list throws
    // NullPointerException at size().
    public void setInvitees(ArrayList<Profile> invitees) {
        Profile profile = new Profile(invitees.size());
        profile.AddList(invitees);
        this.SetInvitees(profile);
    }

    // Mirrors setInvitees for reminders, with the same empty and null behaviour.
    public void setReminders(ArrayList<EventReminder> reminders) {
        EventReminder eventReminder = new EventReminder(reminders.size());
        eventReminder.AddList(reminders);
        this.SetReminders(eventReminder);
    }
    
}
