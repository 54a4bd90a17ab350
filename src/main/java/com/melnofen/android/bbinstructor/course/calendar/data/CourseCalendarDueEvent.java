/*
 * Holds one course calendar due event behind the DueEvent accessors: its due time, content
 * attribute and type, content id, view URL and visibility. It also moves the event between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. CREATOR wraps that constructor so readers such as CourseCalendarImpl can rebuild
 * events from a Parcel.
 */
package com.melnofen.android.bbinstructor.course.calendar.data;

import android.os.Parcel;

import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

public class CourseCalendarDueEvent implements DueEvent {
    /**
     * Boxed so it can be null; writeValue and readValue carry the null across the parcel
     * unchanged.
     */
    public Long dueTime;
    public ContentAttribute attribute;
    public ContentType type;
    public String contentId;
    public String viewUrl;
    public int visibility;

    public CourseCalendarDueEvent(Long dueTime, ContentAttribute attribute, ContentType type, String contentId, String viewUrl, int visibility) {
        this.dueTime = dueTime;
        this.attribute = attribute;
        this.type = type;
        this.contentId = contentId;
        this.viewUrl = viewUrl;
        this.visibility = visibility;
    }

    @Override
    public ContentAttribute attribute() {
        return attribute;
    }

    @Override
    public String contentId() {
        return contentId;
    }

    @Override
    public Long getDueTime() {
        return dueTime;
    }

    @Override
    public ContentType getType() {
        return type;
    }

    @Override
    public String viewUrl() {
        return viewUrl;
    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    /*
     * Parcelable interface
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads dueTime, attribute, type,
        // contentId, viewUrl and visibility in exactly this sequence, and any shift misreads every
        // later field.
        dest.writeValue(this.dueTime);
        dest.writeParcelable(this.attribute, flags);
        // The enum is stored by ordinal, with -1 for null; a type at ordinal 3 writes 3 and is
        // read back as ContentType.values()[3], so both sides rely on the same constant order.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.contentId);
        dest.writeString(this.viewUrl);
        dest.writeInt(this.visibility);
    }

    public CourseCalendarDueEvent(Parcel in) {
        this.dueTime = (Long) in.readValue(Long.class.getClassLoader());
        // Read with ContentAttribute's class loader, which must be able to load whatever concrete
        // class writeParcelable recorded.
        this.attribute = in.readParcelable(ContentAttribute.class.getClassLoader());
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : ContentType.values()[tmpType];
        this.contentId = in.readString();
        this.viewUrl = in.readString();
        this.visibility = in.readInt();
    }

    public static final Creator<CourseCalendarDueEvent> CREATOR = new Creator<CourseCalendarDueEvent>() {
        @Override
        public CourseCalendarDueEvent createFromParcel(Parcel source) {
            return new CourseCalendarDueEvent(source);
        }

        @Override
        public CourseCalendarDueEvent[] newArray(int size) {
            return new CourseCalendarDueEvent[size];
        }
    };
}
