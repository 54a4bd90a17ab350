/*
 * Holds a next-due summary (two ints, nextDueDay and nextDueNum) plus a list of AssignmentEvent
 * items, and carries them through an Android Parcel. writeToParcel writes the two ints and then
 * the list as a parcelable array. clone(Parcel) reads the three items in that order into a new
 * NextDue, which CREATOR returns.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.Arrays;
import java.util.List;

public class NextDue implements Parcelable {
    public int nextDueDay;
    public int nextDueNum;
    public List<AssignmentEvent> assignmentEvents;

    public List<AssignmentEvent> getAssignmentEvents() {
        return assignmentEvents;
    }

    public void setAssignmentEvents(List<AssignmentEvent> assignmentEvents) {
        this.assignmentEvents = assignmentEvents;
    }

    public int getNextDueDay() {
        return nextDueDay;
    }

    public void setNextDueDay(int nextDueDay) {
        this.nextDueDay = nextDueDay;
    }

    public int getNextDueNum() {
        return nextDueNum;
    }

    public void setNextDueNum(int nextDueNum) {
        this.nextDueNum = nextDueNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getNextDueDay());
        dest.writeInt(getNextDueNum());
        // Lists rejected by CollectionUtil.isNotEmpty go out as a null array. Because clone skips
        // a null array, an empty list comes back after a round trip as a null assignmentEvents,
        // not an empty one.
        if (CollectionUtil.isNotEmpty(getAssignmentEvents())) {
            dest.writeParcelableArray(getAssignmentEvents().toArray(new CourseMaterial[0]), flags);
        } else {
            dest.writeParcelableArray(null, flags);
        }
    }

    public static final Parcelable.Creator<NextDue> CREATOR = new Parcelable.Creator<NextDue>() {

        @Override
        public NextDue createFromParcel(Parcel source) {
            return new NextDue().clone(source);
        }

        @Override
        public NextDue[] newArray(int size) {
            return new NextDue[size];
        }
    };

    public NextDue clone(Parcel source) {
        // A fresh object: the receiver of clone is left unchanged.
        NextDue nextDue = new NextDue();
        // read in the same order as writeToParcel writes
        nextDue.setNextDueDay(source.readInt());
        nextDue.setNextDueNum(source.readInt());
        // The elements are rebuilt with AssignmentEvent's class loader.
        Parcelable[] parcelables = source.readParcelableArray(AssignmentEvent.class.getClassLoader());
        // When the array is null, assignmentEvents stays at its default of null.
        if (parcelables != null) {
            // Arrays.copyOf retypes the Parcelable[] as AssignmentEvent[], and Arrays.asList wraps
            // it in a fixed-size list. set works on that list, but add or remove throw
            // UnsupportedOperationException.
            List<AssignmentEvent> AssignmentEventList =
                    Arrays.asList(Arrays.copyOf(parcelables, parcelables.length, AssignmentEvent[].class));
            nextDue.setAssignmentEvents(AssignmentEventList);
        }
        return nextDue;

    }
}
