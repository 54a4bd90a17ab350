/*
 * Carries a calendar event as plain Java fields and converts it to and from the native
 * CalendarEvent object. Reading goes through the CalendarEvent constructor, which copies every
 * scalar and wraps each present nested native object in its matching bean. Writing goes through
 * toNativeObject or convertToNativeObject, which push scalars unconditionally and nested beans
 * only when non-null, converting each with its own toNativeObject. Reminders convert through
 * EventReminderBean, and a reminder can itself hold a CalendarEventBean, so conversion in either
 * direction can nest into another event.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarEvent;
import com.melnofen.mobile.shared.model.calendar.EventReminder;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.LocationBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.outline.bean.BlogBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.JournalBean;
import com.melnofen.mobile.shared.model.outline.bean.ScormBean;
import com.melnofen.mobile.shared.model.outline.bean.SelfAndPeerBean;
import com.melnofen.mobile.shared.model.outline.bean.WikiBean;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

public class CalendarEventBean {

	private String id;
	private String title;
	private int type;
	private int calendarViewType;
	private long startDate;
	private long endDate;
	private String description;
	private boolean isAllDayEvent;
	private String schoolTimezone;
	private RepeatEventOptionBean repeatEventOption;
	private LocationBean eventLocation;
	/**
	 * Initialised here rather than in a constructor, so it is an empty list even when the
	 * native-object constructor returns early; that constructor appends to this list instead of
	 * replacing it.
	 */
	private ArrayList<ProfileBean> invitees=new ArrayList<ProfileBean>();
    private CourseBean course;
    private CourseWorkBean courseWork;
    private WikiBean wiki;
    private BlogBean blog;
    private JournalBean journal;
    private SelfAndPeerBean selfAndPeer;
    /**
     * Like invitees, this starts empty, and the native-object constructor appends reminder beans
     * to it.
     */
    private ArrayList<EventReminderBean> reminders=new ArrayList<EventReminderBean>();
    private GradedDiscussionThreadBean gradedDiscussionThread;
    private GradedDiscussionGroupBean gradedDiscussionGroup;
    private long dueDate;
    private boolean isNext;
    private ScormBean scorm;
    private int visibility;


    public CalendarEventBean() {

    }

	/**
	 * Writes this bean's values onto a native event supplied by the caller rather than creating
	 * one. Any string or nested field that is null here leaves whatever value calendarEvent
	 * already holds, while every int, long and boolean field is always overwritten. toNativeObject
	 * uses this method on a fresh CalendarEvent.
	 */
	public void convertToNativeObject(
			CalendarEvent calendarEvent) {

        // Ids, titles, descriptions and time zones are set only when present, so a bean built by
        // the no-argument constructor writes no strings at all.
        if (null != this.getId()) {
            calendarEvent.SetId(this.getId());
        }
        if (null != this.getTitle()) {
            calendarEvent.SetTitle(this.getTitle());
        }
        // Primitive fields have no absent state, so a bean that was never given a start date
        // writes 0 here.
        calendarEvent.SetType(this.getType());
        calendarEvent.SetCalendarViewType(this.getCalendarViewType());
        calendarEvent.SetStartDate(this.getStartDate());
        calendarEvent.SetEndDate(this.getEndDate());
		//optional
        if (null != this.getDescription()) {
            calendarEvent.SetDescription(this.getDescription());
        }
        calendarEvent.SetIsAllDayEvent(this.isAllDayEvent());
        if (null != this.getSchoolTimezone()) {
            calendarEvent.SetSchoolTimezone(this.getSchoolTimezone());
        }

        // Each nested bean converts itself with its own toNativeObject, and the result goes to the
        // matching setter.
        if (null != this.getRepeatEventOption()) {
            calendarEvent.SetRepeatEventOption(this.getRepeatEventOption().toNativeObject());
        }

        if (null != this.getEventLocation()) {
            calendarEvent.SetEventLocation(this.getEventLocation().toNativeObject());
        }

        // Invitees are set only when the list exists and has entries, so an empty list leaves the
        // native invitees untouched. Null entries are dropped, so a list of [profileA, null,
        // profileB] produces a native list of 2 profiles.
        if (null != this.getInvitees() && this.getInvitees().size() > 0) {
            ArrayList<Profile> profileList = new ArrayList<Profile>();
            for (int i = 0; i < this.getInvitees().size(); i++) {
                if (null != this.getInvitees().get(i)) {
                    profileList.add(this.getInvitees().get(i).toNativeObject());
                }

            }
            calendarEvent.setInvitees(profileList);
        }
        if (null != this.getCourse()) {
            calendarEvent.SetCourse(this.getCourse().toNativeObject());
        }
        if (null != this.getCourseWork()) {
            calendarEvent.SetCourseWork(this.getCourseWork().toNativeObject());
        }
        if (null != this.getWiki()) {
            calendarEvent.SetWiki(this.getWiki().toNativeObject());
        }
        if (null != this.getBlog()) {
            calendarEvent.SetBlog(this.getBlog().toNativeObject());
        }
        if (null != this.getJournal()) {
            calendarEvent.SetJournal(this.getJournal().toNativeObject());
        }
        if (null != this.getSelfAndPeer()) {
            calendarEvent.SetSelfAndPeer(this.getSelfAndPeer().toNativeObject());
        }
        // Reminders follow the same rule as invitees: a list with no entries skips setReminders
        // entirely, and null reminders are skipped, so [r1, null] becomes a single native
        // reminder.
        if (null != this.getReminders() && this.getReminders().size() > 0) {
            ArrayList<EventReminder> reminderList = new ArrayList<EventReminder>();
            for (int i = 0; i < this.getReminders().size(); i++) {
                if (null != this.getReminders().get(i)) {
                    // A reminder that holds its own CalendarEventBean converts that event in full
                    // here, including that event's reminders, so the conversion nests one level
                    // for each linked event.
                    reminderList.add(this.getReminders().get(i).toNativeObject());
                }

            }
            calendarEvent.setReminders(reminderList);
        }
        if (null != this.getGradedDiscussionThread()) {
            calendarEvent.SetGradedDiscussionThread(this.getGradedDiscussionThread().toNativeObject());
        }
        if (null != this.getGradedDiscussionGroup()) {
            calendarEvent.SetGradedDiscussionGroup(this.getGradedDiscussionGroup().toNativeObject());
        }
        // The due date, next flag and visibility are written like the other primitives, whether or
        // not they were ever set.
        calendarEvent.SetDueDate(this.getDueDate());
        calendarEvent.SetIsNext(this.isNext());
        if (null != this.getScorm()) {
            calendarEvent.SetScorm(this.getScorm().toNativeObject());
        }
        calendarEvent.SetVisibility(this.getVisibility());
	}

    public BlogBean getBlog() {
        return blog;
    }

    public int getCalendarViewType() {
        return calendarViewType;
    }

    public CourseBean getCourse() {
        return course;
    }

    public CourseWorkBean getCourseWork() {
        return courseWork;
    }

    public String getDescription() {
        return description;
    }

    public long getDueDate() {
        return dueDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public LocationBean getEventLocation() {
        return eventLocation;
    }

    public GradedDiscussionGroupBean getGradedDiscussionGroup() {
        return gradedDiscussionGroup;
    }

    public GradedDiscussionThreadBean getGradedDiscussionThread() {
        return gradedDiscussionThread;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the bean's own list, not a copy, so adding to it changes what convertToNativeObject
     * later writes.
     */
    public ArrayList<ProfileBean> getInvitees() {
        return invitees;
    }

    public JournalBean getJournal() {
        return journal;
    }

    public ArrayList<EventReminderBean> getReminders() {
        return reminders;
    }

    public RepeatEventOptionBean getRepeatEventOption() {
        return repeatEventOption;
    }

    public String getSchoolTimezone() {
        return schoolTimezone;
    }


    public ScormBean getScorm() {
        return scorm;
    }

    public SelfAndPeerBean getSelfAndPeer() {
        return selfAndPeer;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVisibility() {
        return visibility;
    }

    public WikiBean getWiki() {
        return wiki;
    }

    public boolean isAllDayEvent() {
        return isAllDayEvent;
    }

    public boolean isNext() {
        return isNext;
    }

    public void setBlog(BlogBean blog) {
        this.blog = blog;
    }

    public void setCalendarViewType(int calendarViewType) {
        this.calendarViewType = calendarViewType;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setCourseWork(CourseWorkBean courseWork) {
        this.courseWork = courseWork;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEventLocation(LocationBean eventLocation) {
        this.eventLocation = eventLocation;
    }

    public void setGradedDiscussionGroup(GradedDiscussionGroupBean gradedDiscussionGroup) {
        this.gradedDiscussionGroup = gradedDiscussionGroup;
    }

    public void setGradedDiscussionThread(GradedDiscussionThreadBean gradedDiscussionThread) {
        this.gradedDiscussionThread = gradedDiscussionThread;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Replaces the list by reference, with no copy; convertToNativeObject skips a null list.
     */
    public void setInvitees(ArrayList<ProfileBean> invitees) {
        this.invitees = invitees;
    }

    public void setIsAllDayEvent(boolean isAllDayEvent) {
        this.isAllDayEvent = isAllDayEvent;
    }

    public void setIsNext(boolean isNext) {
        this.isNext = isNext;
    }

    public void setJournal(JournalBean journal) {
        this.journal = journal;
    }

    public void setReminders(ArrayList<EventReminderBean> reminders) {
        this.reminders = reminders;
    }

    public void setRepeatEventOption(RepeatEventOptionBean repeatEventOption) {
        this.repeatEventOption = repeatEventOption;
    }

    public void setSchoolTimezone(String schoolTimezone) {
        this.schoolTimezone = schoolTimezone;
    }

    public void setScorm(ScormBean scorm) {
        this.scorm = scorm;
    }

    public void setSelfAndPeer(SelfAndPeerBean selfAndPeer) {
        this.selfAndPeer = selfAndPeer;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setWiki(WikiBean wiki) {
        this.wiki = wiki;
    }

    /**
     * Builds a new CalendarEvent and fills it through convertToNativeObject, so absent fields keep
     * whatever defaults the CalendarEvent constructor gives them.
     */
    public CalendarEvent toNativeObject() {
        CalendarEvent calendarEvent = new CalendarEvent();
        convertToNativeObject(calendarEvent);
        return calendarEvent;
    }

	/**
	 * Copies a native event into this bean. Scalar values are copied directly, including strings
	 * that may be null. Each nested native object becomes a bean only when it is non-null and its
	 * isNull check is false; otherwise the field stays null.
	 */
	public CalendarEventBean(CalendarEvent calendarEvent) {
		// A null or isNull native event leaves the bean as the no-argument constructor would: null
		// references, zero numbers, false flags and empty invitee and reminder lists.
		if (null == calendarEvent || calendarEvent.isNull()) {
			return;
		}
        this.id = calendarEvent.GetId();
        this.title = calendarEvent.GetTitle();
        this.type = calendarEvent.GetType();
        this.calendarViewType = calendarEvent.GetCalendarViewType();
        this.startDate = calendarEvent.GetStartDate();
       this.endDate = calendarEvent.GetEndDate();
		//optional
        this.description = calendarEvent.GetDescription();
        this.isAllDayEvent = calendarEvent.GetIsAllDayEvent();
        this.schoolTimezone = calendarEvent.GetSchoolTimezone();
        // Both checks are needed before wrapping, because a non-null native object can still
        // report isNull, and such an object is treated the same as a missing one.
        if (null != calendarEvent.GetRepeatEventOption() && !calendarEvent.GetRepeatEventOption().isNull()) {
            this.repeatEventOption = new RepeatEventOptionBean(calendarEvent.GetRepeatEventOption());
        }
        if (null != calendarEvent.GetEventLocation() && !calendarEvent.GetEventLocation().isNull()) {
            this.eventLocation = new LocationBean(calendarEvent.GetEventLocation());
        }
        // The check uses GetInvitees while the loop iterates getInvitees. Each Profile is wrapped
        // and appended to the list created at field initialisation, so this constructor adds to
        // that list rather than replacing it.
        if (null != calendarEvent.GetInvitees() && !calendarEvent.GetInvitees().isNull()) {
            for (Profile profile:calendarEvent.getInvitees()) {
                ProfileBean profileBean = new ProfileBean(profile);
                this.invitees.add(profileBean);
            }

        }
        if (null != calendarEvent.GetCourse() && !calendarEvent.GetCourse().isNull()) {
            this.course = new CourseBean(calendarEvent.GetCourse());
        }
        if (null != calendarEvent.GetCourseWork() && !calendarEvent.GetCourseWork().isNull()) {
            this.courseWork = new CourseWorkBean(calendarEvent.GetCourseWork());
        }
        if (null != calendarEvent.GetWiki() && !calendarEvent.GetWiki().isNull()) {
            this.wiki = new WikiBean(calendarEvent.GetWiki());
        }
        if (null != calendarEvent.GetBlog() && !calendarEvent.GetBlog().isNull()) {
            this.blog = new BlogBean(calendarEvent.GetBlog());
        }
        if (null != calendarEvent.GetJournal() && !calendarEvent.GetJournal().isNull()) {
            this.journal = new JournalBean(calendarEvent.GetJournal());
        }
        if (null != calendarEvent.GetSelfAndPeer() && !calendarEvent.GetSelfAndPeer().isNull()) {
            this.selfAndPeer = new SelfAndPeerBean(calendarEvent.GetSelfAndPeer());
        }
        // Each native reminder becomes an EventReminderBean, whose own constructor may build
        // another CalendarEventBean for the event that the reminder links to.
        if (null != calendarEvent.GetReminders() && !calendarEvent.GetReminders().isNull()) {
            for (EventReminder eventReminder:calendarEvent.getReminders()) {
                EventReminderBean eventReminderBean = new EventReminderBean(eventReminder);
                this.reminders.add(eventReminderBean);
            }

        }
        if (null != calendarEvent.GetGradedDiscussionThread() && !calendarEvent.GetGradedDiscussionThread().isNull()) {
            this.gradedDiscussionThread = new GradedDiscussionThreadBean(calendarEvent.GetGradedDiscussionThread());
        }
        if (null != calendarEvent.GetGradedDiscussionGroup() && !calendarEvent.GetGradedDiscussionGroup().isNull()) {
            this.gradedDiscussionGroup = new GradedDiscussionGroupBean(calendarEvent.GetGradedDiscussionGroup());
        }
        // Unlike the nested objects, these scalars are copied without any presence check.
        this.dueDate = calendarEvent.GetDueDate();
        this.isNext = calendarEvent.GetIsNext();
        if (null != calendarEvent.GetScorm() && !calendarEvent.GetScorm().isNull()) {
            this.scorm = new ScormBean(calendarEvent.GetScorm());
        }
        this.visibility = calendarEvent.GetVisibility();
    }
}
