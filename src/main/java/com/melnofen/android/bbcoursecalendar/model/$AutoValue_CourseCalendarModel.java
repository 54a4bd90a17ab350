/*
 * Immutable value holder for the four CourseCalendarModel properties, with the accessors,
 * equality, hash code and string form that the abstract type declares. The constructor stores the
 * values once. Only courseType is required; the due event and course name may be null. Equality
 * and hashing cover all four values, so two models built from the same inputs match.
 */
package com.melnofen.android.bbcoursecalendar.model;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

public abstract class $AutoValue_CourseCalendarModel extends CourseCalendarModel {
    public final DueEvent event;
    public final ContentType courseType;
    public final String courseName;
    public final boolean hiddenState;

    public $AutoValue_CourseCalendarModel(@Nullable DueEvent event, ContentType courseType, @Nullable String courseName, boolean hiddenState) {
        this.event = event;
        // A null courseType is rejected here, so courseType() never returns null, and equals and
        // hashCode can call it without a check.
        if(courseType == null) {
            throw new NullPointerException("Null courseType");
        } else {
            this.courseType = courseType;
            this.courseName = courseName;
            this.hiddenState = hiddenState;
        }
    }

    @Nullable
    public String courseName() {
        return this.courseName;
    }

    public ContentType courseType() {
        return this.courseType;
    }

    @Nullable
    public DueEvent dueEvent() {
        return this.event;
    }

    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(o instanceof CourseCalendarModel) {
            CourseCalendarModel that = (CourseCalendarModel)o;
            // Reads the other side through its accessors, so any CourseCalendarModel holding equal
            // values is equal. A null event or name matches only null.
            return (this.event == null ? that.dueEvent() == null : this.event.equals(that.dueEvent())) && this.courseType.equals(that.courseType()) && (this.courseName == null ? that.courseName() == null : this.courseName.equals(that.courseName())) && this.hiddenState == that.hiddenFromStudent();
        } else {
            return false;
        }
    }

    public int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 and XORs in the next field's hash, with null fields
        // adding 0. The values 1231 and 1237 are the ones Boolean.hashCode uses.
        h = h * 1000003 ^ (this.event == null?0:this.event.hashCode());
        h = h * 1000003 ^ this.courseType.hashCode();
        h = h * 1000003 ^ (this.courseName == null?0:this.courseName.hashCode());
        h = h * 1000003 ^ (this.hiddenState?1231:1237);
        return h;
    }

    public boolean hiddenFromStudent() {
        return this.hiddenState;
    }

    public String toString() {
        return "CourseCalendarModel{dueEvent=" + this.event + ", courseType=" + this.courseType + ", courseName=" + this.courseName + ", hiddenFromStudent=" + this.hiddenState + "}";
    }
}
