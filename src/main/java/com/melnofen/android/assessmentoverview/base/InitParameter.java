/*
 * Holds the title, course id, column id, origination flag and component id that configure an
 * assessment overview screen, and lets them travel in a Parcel. The presenter reads course id,
 * column id and origination for each data provider call, and title for the header. writeToParcel
 * and the Parcel constructor must keep the same field order, since values are read back by
 * position.
 */
package com.melnofen.android.assessmentoverview.base;

import android.os.Parcel;
import android.os.Parcelable;

public class InitParameter implements Parcelable {
    public String title;
    public String courseId;
    public String columnId;
    public boolean origination;
    public String componentId;

    public InitParameter() {

    }

    public String getColumnId() {
        return columnId;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOrigination() {
        return origination;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setOrigination(boolean origination) {
        this.origination = origination;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.courseId);
        dest.writeString(this.columnId);
        // The flag is written as byte 1 or 0; the constructor reads any nonzero byte as true.
        dest.writeByte(origination ? (byte) 1 : (byte) 0);
        dest.writeString(this.componentId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a new field must be added at the
     * same position in both.
     */
    public InitParameter(Parcel in) {
        this.title = in.readString();
        this.courseId = in.readString();
        this.columnId = in.readString();
        this.origination = in.readByte() != 0;
        this.componentId = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<InitParameter> CREATOR = new Creator<InitParameter>() {
        public InitParameter createFromParcel(Parcel source) {
            return new InitParameter(source);
        }

        public InitParameter[] newArray(int size) {
            return new InitParameter[size];
        }
    };
}
