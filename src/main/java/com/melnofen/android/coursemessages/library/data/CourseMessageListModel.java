/*
 * Carries one course message thread: the course and creator ids, flags for closed, reply and
 * broadcast state, the created and updated times, and its list of MessagesModel entries. It can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR rebuilds instances from the parcel.
 */
package com.melnofen.android.coursemessages.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * @Description: Course message list model
 */
public class CourseMessageListModel implements Parcelable {

    public String courseId;

    public boolean closed;

    public boolean canReplied;

    public String creatorId;

    public int courseViewType;

    public long createdDate;

    public boolean broadCastAll;

    public long updatedDate;

    public ArrayList<MessagesModel> message;

    public CourseMessageListModel(){

    }

    public String getCourseId() {
        return courseId;
    }

    public int getCourseViewType() {
        return courseViewType;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public boolean isBroadCastAll() {
        return broadCastAll;
    }

    public boolean isCanReplied() {
        return canReplied;
    }

    public boolean isClosed() {
        return closed;
    }

    public ArrayList<MessagesModel> getMessage() {
        return message;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseViewType(int courseViewType) {
        this.courseViewType = courseViewType;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setIsBroadCastAll(boolean broadCastAll) {
        this.broadCastAll = broadCastAll;
    }

    public void setIsCanReplied(boolean canReplied) {
        this.canReplied = canReplied;
    }

    public void setIsClosed(boolean closed) {
        this.closed = closed;
    }

    public void setMessage(ArrayList<MessagesModel> message) {
        this.message = message;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.courseId);

        // Each boolean is stored as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte((byte) (this.closed ? 1 : 0));

        dest.writeByte((byte) (this.canReplied ? 1 : 0));

        dest.writeString(this.creatorId);

        dest.writeInt(this.courseViewType);

        dest.writeLong(this.createdDate);

        dest.writeByte((byte) (this.broadCastAll ? 1 : 0));

        dest.writeLong(this.updatedDate);

        // writeTypedList writes each MessagesModel through its own writeToParcel, and a null list
        // is written as a length of -1.
        dest.writeTypedList(this.message);

    }

    public CourseMessageListModel(Parcel in) {
        this.courseId = in.readString();

        this.closed = in.readByte() != 0;

        this.canReplied = in.readByte() != 0;

        this.creatorId = in.readString();

        this.courseViewType = in.readInt();

        this.createdDate = in.readLong();

        this.broadCastAll = in.readByte() != 0;

        this.updatedDate = in.readLong();

        // createTypedArrayList uses MessagesModel.CREATOR to rebuild each entry and returns null
        // when a null list was written, so message can be null after unparceling.
        this.message = in.createTypedArrayList(MessagesModel.CREATOR);
    }

    public static final Creator<CourseMessageListModel> CREATOR = new Creator<CourseMessageListModel>() {
        @Override
        public CourseMessageListModel createFromParcel(Parcel source) {
            return new CourseMessageListModel(source);
        }

        @Override
        public CourseMessageListModel[] newArray(int size) {
            return new CourseMessageListModel[size];
        }
    };
}
