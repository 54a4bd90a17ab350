/*
 * Parcelable form of the model. writeToParcel writes the due event, the course type's enum name, a
 * null flag with the course name when there is one, and then the hidden flag as 1 or 0. CREATOR
 * reads them back in that same order.
 */
package com.melnofen.android.bbcoursecalendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

public final class AutoValue_CourseCalendarModel extends $AutoValue_CourseCalendarModel {
    public static final Parcelable.Creator<AutoValue_CourseCalendarModel> CREATOR = new Parcelable.Creator<AutoValue_CourseCalendarModel>() {
        public AutoValue_CourseCalendarModel createFromParcel(Parcel source) {
            // Java evaluates these arguments left to right, which keeps the reads in write order.
            // A type name unknown to ContentType makes Enum.valueOf throw.
            return new AutoValue_CourseCalendarModel((DueEvent)source.readParcelable(CourseCalendarModel.class.getClassLoader()), Enum.valueOf(ContentType.class, source.readString()), source.readInt() == 0 ? source.readString() : null, source.readInt() == 1);
        }

        public AutoValue_CourseCalendarModel[] newArray(int size) {
            return new AutoValue_CourseCalendarModel[size];
        }
    };

    public AutoValue_CourseCalendarModel(@Nullable DueEvent event, ContentType courseType, @Nullable String courseName, boolean hiddenState) {
        super(event, courseType, courseName, hiddenState);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.dueEvent(), flags);
        dest.writeString(this.courseType().name());
        // Flag 1 means no name follows; 0 means the name is the next string.
        if(this.courseName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.courseName());
        }

        dest.writeInt(this.hiddenFromStudent() ? 1 : 0);
    }

    public int describeContents() {
        return 0;
    }
}
