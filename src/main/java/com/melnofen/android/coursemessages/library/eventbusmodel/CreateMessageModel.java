/*
 * Parcelable holder for a course id, a MessagesModel and an organization flag, so the three can
 * travel together in a Bundle or Intent. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, or values are read into the wrong fields.
 */
package com.melnofen.android.coursemessages.library.eventbusmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.coursemessages.library.data.MessagesModel;

public class CreateMessageModel implements Parcelable{
    public String courseId;
    public MessagesModel messageModel;
    public boolean organization;

    public CreateMessageModel(String courseId, MessagesModel messageModel, boolean organization) {
        this.courseId = courseId;
        this.messageModel = messageModel;
        this.organization = organization;
    }

    public String getCourseId() {
        return courseId;
    }

    public MessagesModel getMessageModel() {
        return messageModel;
    }

    public boolean isOrganization() {
        return organization;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseId);
        dest.writeParcelable(messageModel, flags);
        // The boolean is stored as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte((byte) (organization ? 1 : 0));
    }

    /**
     * Shallow copy: the new object shares the same MessagesModel reference.
     */
    @Override
    public CreateMessageModel clone(){
        return new CreateMessageModel(courseId, messageModel, organization);
    }

    /**
     * Parcelable contract entry point; createFromParcel delegates to the Parcel constructor below.
     */
    public static final Creator<CreateMessageModel> CREATOR = new Creator<CreateMessageModel>() {
        @Override
        public CreateMessageModel createFromParcel(Parcel source) {
            return new CreateMessageModel(source);
        }

        @Override
        public CreateMessageModel[] newArray(int size) {
            return new CreateMessageModel[size];
        }
    };

    public CreateMessageModel(Parcel source) {
        courseId = source.readString();
        // Passes MessagesModel's class loader so that the nested Parcelable's class can be
        // resolved while unparcelling.
        messageModel = source.readParcelable(MessagesModel.class.getClassLoader());
        organization = source.readByte() != 0;
    }
}
