/*
 * Holds one event reminder (an id, a minutes-before count, a type string and an optional linked
 * event) and converts it to and from the native EventReminder, in the same way CalendarEventBean
 * does for events.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.EventReminder;

public class EventReminderBean {

	private String id;
	private int minutesBeforeReminding;
	private String type;
    private CalendarEventBean calendarEvent;

    public EventReminderBean() {

    }

    public CalendarEventBean getCalendarEvent() {
        return calendarEvent;
    }

    public String getId() {
        return id;
    }

    public int getMinutesBeforeReminding() {
        return minutesBeforeReminding;
    }

    public String getType() {
        return type;
    }

    public void setCalendarEvent(CalendarEventBean calendarEvent) {
        this.calendarEvent = calendarEvent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinutesBeforeReminding(int minutesBeforeReminding) {
        this.minutesBeforeReminding = minutesBeforeReminding;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Creates a fresh EventReminder. The id and type are set only when non-null, while
     * minutesBeforeReminding is always written, so an unset bean sends 0.
     */
    public EventReminder toNativeObject() {
        EventReminder calendarEventReminder = new EventReminder();
        if (null != this.getId()) {
            calendarEventReminder.SetId(this.getId());
        }
        calendarEventReminder.SetMinutesBeforeReminding(this.getMinutesBeforeReminding());
        if (null != this.getType()) {
            calendarEventReminder.SetType(this.getType());
        }
        // The linked event is converted in full through CalendarEventBean.toNativeObject, which
        // also converts that event's own reminders.
        if (null != this.getCalendarEvent()) {
            calendarEventReminder.SetCalendarEvent(this.getCalendarEvent().toNativeObject());
        }
        return calendarEventReminder;
    }

    public EventReminderBean(EventReminder eventReminder) {
        // A null or isNull native reminder leaves every field at its default: null id, type and
        // event, and 0 minutes.
        if (null == eventReminder || eventReminder.isNull()) {
            return;
        }
        this.id = eventReminder.GetId();
        this.minutesBeforeReminding = eventReminder.GetMinutesBeforeReminding();
        this.type = eventReminder.GetType();
        if (null != eventReminder.GetCalendarEvent() && !eventReminder.GetCalendarEvent().isNull()) {
            this.calendarEvent = new CalendarEventBean(eventReminder.GetCalendarEvent());
        }
    }
}
