/*
 * Instructor-side CourseCalendar that holds due events grouped by DueEvent.Type and writes the
 * whole map to a Parcel. eventMap is filled through setDueEvents and must be set before
 * writeToParcel, which walks it. The Parcel constructor rebuilds the map entry by entry, in the
 * order the entries were written.
 */
package com.melnofen.android.bbinstructor.course.calendar.data;

import android.os.Parcel;

import com.melnofen.android.bbcoursecalendar.model.data.CourseCalendar;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseCalendarImpl implements CourseCalendar {
    /**
     * Stays null after the no-argument constructor until setDueEvents assigns it.
     */
    public Map<DueEvent.Type, List<DueEvent>> eventMap;

    public CourseCalendarImpl() {
    }

    @Override
    public UserProfile.Role getRole() {
        return UserProfile.Role.Instructor;
    }

    @Override
    public Map<DueEvent.Type, List<DueEvent>> getEventMap() {
        return eventMap;
    }

    public void setDueEvents(Map<DueEvent.Type, List<DueEvent>> eventMap) {
        this.eventMap = eventMap;
    }

    /*
     * Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is the entry count, then for each entry a key ordinal (-1 for a null key)
        // followed by its typed list; two entries write count 2, key, list, key, list.
        dest.writeInt(this.eventMap.size());
        for (Map.Entry<DueEvent.Type, List<DueEvent>> entry : this.eventMap.entrySet()) {
            dest.writeInt(entry.getKey() == null ? -1 : entry.getKey().ordinal());
            dest.writeTypedList(entry.getValue());
        }
    }

    public CourseCalendarImpl(Parcel in) {
        int eventMapSize = in.readInt();
        this.eventMap = new HashMap<>(eventMapSize);
        for (int i = 0; i < eventMapSize; i++) {
            int tmpKey = in.readInt();
            DueEvent.Type key = tmpKey == -1 ? null : DueEvent.Type.values()[tmpKey];
            List<DueEvent> value = new ArrayList<>();
            // Lists are rebuilt with CourseCalendarDueEvent.CREATOR, so writers are expected to
            // store only that class. The copy into a List<DueEvent> is needed because an
            // ArrayList<CourseCalendarDueEvent> is not assignable to List<DueEvent>.
            for (CourseCalendarDueEvent event : in.createTypedArrayList(CourseCalendarDueEvent.CREATOR)) {
                value.add(event);
            }
            this.eventMap.put(key, value);
        }
    }

    public static final Creator<CourseCalendarImpl> CREATOR = new Creator<CourseCalendarImpl>() {
        @Override
        public CourseCalendarImpl createFromParcel(Parcel source) {
            return new CourseCalendarImpl(source);
        }

        @Override
        public CourseCalendarImpl[] newArray(int size) {
            return new CourseCalendarImpl[size];
        }
    };
}
