/*
 * Holds one course message: its ids, post time, read state, subject and description, sender,
 * participant, cc and bcc lists, reply and broadcast flags, attachments, and avatar data for the
 * list row. It implements Parcelable for passing between Android components, and it also
 * implements Serializable. A flag marks instances that are skeleton-loading placeholders rather
 * than real messages. writeToParcel and the Parcel constructor must agree on field order, and
 * CREATOR is what CourseMessageListModel uses to rebuild each message in its list.
 */
package com.melnofen.android.coursemessages.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: Basic course message data model, contains message attribute data
 */
public class MessagesModel implements Parcelable, Serializable {

    public String messageId;

    public long postDate;

    // Conversation id
    public String conversationId;

    // Whether the message has been read
    public boolean read;

    public String messageDescription;

    // Subject representation of message
    public String subject;

    public MessageListAvatarModel messageAvatarModel;

    public ProfileModel sender;

    public List<ProfileModel> bccParticipants;

    public List<ProfileModel> ccParticipants;

    public List<ProfileModel> participants;

    // Boolean flag used for Android skeleton loading
    public boolean skeletonLoading = false;

    public boolean broadCastAll;

    public boolean canReplied;

    public DocumentAttribute attachments;

    /**
     * Leaves every field at its default: strings, lists and objects are null, flags are false and
     * postDate is 0.
     */
    public MessagesModel() {

    }

    /**
     * Builds a placeholder whose only set field is skeletonLoading. Every other field keeps its
     * default, so code that draws it must not depend on ids or profiles.
     */
    public MessagesModel(boolean skeletonLoading) {

        this.skeletonLoading = skeletonLoading;

    }

    public DocumentAttribute getAttachments() {
        return attachments;
    }

    public List<ProfileModel> getBccParticipants() {
        return bccParticipants;
    }

    public List<ProfileModel> getCcParticipants() {
        return ccParticipants;
    }

    public String getConversationId() {
        return conversationId;
    }

    public boolean isBroadCastAll() {
        return broadCastAll;
    }

    public boolean isCanReplied() {
        return canReplied;
    }

    public boolean isSkeletonLoading() {
        return skeletonLoading;
    }

    public boolean isRead() {
        return read;
    }

    public MessageListAvatarModel getMessageAvatarModel() {
        return messageAvatarModel;
    }

    public String getMessageDescription() {
        return messageDescription;
    }

    public String getMessageId() {
        return messageId;
    }

    public List<ProfileModel> getParticipants() {
        return participants;
    }

    public long getPostDate() {
        return postDate;
    }

    public ProfileModel getSender() {
        return sender;
    }

    public String getSubject() {
        return subject;
    }

    public void setAttachments(DocumentAttribute attachments) {
        this.attachments = attachments;
    }

    public void setBccParticipants(List<ProfileModel> bccParticipants) {
        this.bccParticipants = bccParticipants;
    }

    public void setCcParticipants(List<ProfileModel> ccParticipants) {
        this.ccParticipants = ccParticipants;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setIsBroadCastAll(boolean broadCastAll) {
        this.broadCastAll = broadCastAll;
    }

    public void setIsCanReplied(boolean canReplied) {
        this.canReplied = canReplied;
    }

    public void setIsRead(boolean read) {
        this.read = read;
    }

    public void setMessageAvatarModel(MessageListAvatarModel messageAvatarModel) {
        this.messageAvatarModel = messageAvatarModel;
    }

    public void setMessageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setParticipants(List<ProfileModel> participants) {
        this.participants = participants;
    }

    public void setPostDate(long postDate) {
        this.postDate = postDate;
    }

    public void setSender(ProfileModel sender) {
        this.sender = sender;
    }

    public void setSkeletonLoading(boolean skeletonLoading) {
        this.skeletonLoading = skeletonLoading;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Returns 0 because the model declares no file descriptors of its own.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is not declaration order; for example, read comes after the participant
     * lists. The Parcel constructor mirrors this exact sequence, so any change must be made in
     * both places or later fields are read from the wrong bytes. messageAvatarModel is not
     * written, so an unparceled copy has it null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageId);

        dest.writeLong(this.postDate);

        dest.writeString(this.conversationId);

        dest.writeString(this.messageDescription);

        // writeParcelable records the sender's class name before its data, which is why the reader
        // passes a class loader that can find ProfileModel.
        dest.writeParcelable(this.sender, flags);

        // Each list is written with its length, and a null list is written as -1, so
        // createTypedArrayList gives back null for it.
        dest.writeTypedList(this.bccParticipants);

        dest.writeTypedList(this.ccParticipants);

        dest.writeTypedList(this.participants);

        // Booleans are written as one byte each, and the reader maps any nonzero byte to true.
        dest.writeByte((byte) (this.read ? 1 : 0));

        dest.writeString(this.subject);

        dest.writeByte((byte) (this.skeletonLoading ? 1 : 0));

        dest.writeByte((byte) (this.broadCastAll ? 1 : 0));

        dest.writeByte((byte) (this.canReplied ? 1 : 0));

        dest.writeParcelable(this.attachments, flags);

    }

    public MessagesModel(Parcel in) {
        this.messageId = in.readString();

        this.postDate = in.readLong();

        this.conversationId = in.readString();

        this.messageDescription = in.readString();

        // Uses ProfileModel's class loader to resolve the class name stored by writeParcelable.
        this.sender = in.readParcelable(ProfileModel.class.getClassLoader());

        // The three lists are read in the order bcc, cc, participants, matching the order of the
        // writes.
        this.bccParticipants = in.createTypedArrayList(ProfileModel.CREATOR);

        this.ccParticipants = in.createTypedArrayList(ProfileModel.CREATOR);

        this.participants = in.createTypedArrayList(ProfileModel.CREATOR);

        this.read = in.readByte() != 0;

        this.subject = in.readString();

        this.skeletonLoading = in.readByte() != 0;

        this.broadCastAll = in.readByte() != 0;

        this.canReplied = in.readByte() != 0;

        // attachments is read last because it was written last, and DocumentAttribute's class
        // loader resolves its stored class name.
        this.attachments = in.readParcelable(DocumentAttribute.class.getClassLoader());
    }

    public static final Creator<MessagesModel> CREATOR = new Creator<MessagesModel>() {
        @Override
        public MessagesModel createFromParcel(Parcel source) {
            return new MessagesModel(source);
        }

        @Override
        public MessagesModel[] newArray(int size) {
            return new MessagesModel[size];
        }
    };
}
