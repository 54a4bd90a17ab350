/*
 * A parcelable pair of a due time, held as a long, and a title. CREATOR rebuilds an instance
 * through clone, which reads the long and then the string in the same order that writeToParcel
 * writes them.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AssignmentEvent implements Parcelable {

    public enum Type {
        ASSIGNMENT_EVENT
    }

    public long dueTime;
    public String title;

    public static final Creator<AssignmentEvent> CREATOR = new Creator<AssignmentEvent>() {
        @Override
        public AssignmentEvent createFromParcel(Parcel in) {
            return new AssignmentEvent().clone(in);
        }

        @Override
        public AssignmentEvent[] newArray(int size) {
            return new AssignmentEvent[size];
        }
    };

    /**
     * Ignores the receiver's own fields and returns a fresh object. Reordering these reads without
     * changing writeToParcel would mix up the values.
     */
    public AssignmentEvent clone(Parcel in) {
        AssignmentEvent obj = new AssignmentEvent();
        obj.setDueTime(in.readLong());
        obj.setTitle(in.readString());
        return obj;
    }

    public long getDueTime() {
        return dueTime;
    }

    public String getTitle(){
        return title;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getDueTime());
        dest.writeString(getTitle());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
