/*
 * Holds one announcement's data in public fields with matching getters and setters, and implements
 * Parcelable so it can be passed through a Parcel. writeToParcel and the Parcel constructor
 * together fix a field order: each field is written and read in the same sequence, with booleans
 * stored as one byte each. CREATOR is the entry point the Android runtime uses to rebuild
 * instances, and it just delegates to the Parcel constructor.
 */
package com.melnofen.mobile.android.bbfoundation.data.announcement;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Instructor;

public class Announcement implements Parcelable {

    public String id;
    public String title;
    public Instructor instructor;
    public long createdAt;
    public String content;
    public boolean outGoing;
    public long postTime;
    public boolean isNew;
    public String notificationId;
    public boolean expired;
    public long expireTime;
    public boolean completedCourse;
    public boolean systemAlert;
    public boolean mailPushNotify;
    public boolean draft;
    public boolean editable;

    /**
     * Leaves every field at its Java default: null strings and instructor, zero times and false
     * flags. Callers fill them through the setters or the public fields.
     */
    public Announcement() {

    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getId() {
        return id;
    }

    public Instructor getInstructor() {
        return instructor;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompletedCourse() {
        return completedCourse;
    }

    public boolean isDraft() {
        return draft;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isMailPushNotify() {
        return mailPushNotify;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isOutGoing() {
        return outGoing;
    }

    public boolean isSystemAlert() {
        return systemAlert;
    }

    public void setCompletedCourse(boolean completedCourse) {
        this.completedCourse = completedCourse;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstructor(Instructor instructor) {
        this.instructor = instructor;
    }

    public void setIsNew(boolean aNew) {
        this.isNew = aNew;
    }

    public void setIsSystemAlert(boolean systemAlert) {
        this.systemAlert = systemAlert;
    }

    public void setMailPushNotify(boolean mailPushNotify) {
        this.mailPushNotify = mailPushNotify;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setOutGoing(boolean outGoing) {
        this.outGoing = outGoing;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first, so an announcement read back from a parcel keeps its id.
        dest.writeString(id);
        // Every write from here on must match the read sequence in the Parcel constructor one for
        // one. Adding, removing or reordering a field on only one side shifts all later reads onto
        // the wrong bytes.
        dest.writeString(title);
        dest.writeParcelable(instructor, flags);
        dest.writeLong(createdAt);
        dest.writeString(content);
        // Each boolean is written as a single byte, 1 for true and 0 for false. The constructor
        // turns any nonzero byte back into true.
        dest.writeByte((byte) (outGoing ? 1 : 0));
        dest.writeLong(postTime);
        dest.writeByte((byte) (expired ? 1 : 0));
        dest.writeLong(expireTime);
        dest.writeByte((byte) (systemAlert ? 1 : 0));
        dest.writeByte((byte) (mailPushNotify ? 1 : 0));
        dest.writeByte((byte) (draft ? 1 : 0));
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeByte((byte) (completedCourse ? 1 : 0));
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeString(notificationId);
    }

    public Announcement(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. For example, the byte after
        // postTime is expired, followed by expireTime as a long.
        id = in.readString();
        title = in.readString();
        // Passing Instructor's class loader lets the parcel recreate the Instructor stored by
        // writeParcelable.
        instructor = in.readParcelable(Instructor.class.getClassLoader());
        createdAt = in.readLong();
        content = in.readString();
        outGoing = in.readByte() != 0;
        postTime = in.readLong();
        expired = in.readByte() != 0;
        expireTime = in.readLong();
        systemAlert = in.readByte() != 0;
        mailPushNotify = in.readByte() != 0;
        draft = in.readByte() != 0;
        editable = in.readByte() != 0;
        completedCourse = in.readByte() != 0;
        isNew = in.readByte() != 0;
        notificationId = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild an Announcement from a Parcel, so it
     * has to stay public, static and final under that name.
     */
    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel in) {
            return new Announcement(in);
        }

        @Override
        public Announcement[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new Announcement[size];
        }
    };
}
