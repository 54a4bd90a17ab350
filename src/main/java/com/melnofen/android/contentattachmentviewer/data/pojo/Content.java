/*
 * Holds one content item's description, base URL, last-updated stamp, title and attachment list,
 * and carries it between Android components as a Parcelable. Attachments are parcelled through
 * Attachment.CREATOR, so the parcel formats of both classes have to stay in step.
 */
package com.melnofen.android.contentattachmentviewer.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public class Content implements Parcelable {
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
    public String baseUrl;
    public String contentDescription;
    public List<Attachment> attachments;
    public long lastUpdated;
    public String title;
    /**
     * Not written to the parcel, so a Content rebuilt from a Parcel always has this field null.
     */
    public AttachmentSettingsConfigModel attachmentSettingsConfigModel;

    /**
     * Leaves title and attachmentSettingsConfigModel unset; callers that need them assign them
     * afterwards through the setters.
     */
    public Content(@Nullable String baseUrl, @Nullable String contentDescription, @Nullable List<Attachment> attachments, long lastUpdated) {
        this.baseUrl = baseUrl;
        this.contentDescription = contentDescription;
        this.attachments = attachments;
        this.lastUpdated = lastUpdated;
    }

    public AttachmentSettingsConfigModel getAttachmentSettingsConfigModel() {
        return attachmentSettingsConfigModel;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getTitle() {
        return title;
    }

    public void setAttachmentSettingsConfigModel(AttachmentSettingsConfigModel attachmentSettingsConfigModel) {
        this.attachmentSettingsConfigModel = attachmentSettingsConfigModel;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order baseUrl, description, attachments, lastUpdated, title must match the Parcel
     * constructor exactly, since values are read back by position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.baseUrl);
        dest.writeString(this.contentDescription);
        // A null list is written as a marker that createTypedArrayList turns back into null, so an
        // absent attachment list comes back as null rather than empty.
        dest.writeTypedList(this.attachments);
        dest.writeLong(this.lastUpdated);
        dest.writeString(this.title);
    }

    public Content(Parcel in) {
        this.baseUrl = in.readString();
        this.contentDescription = in.readString();
        // Rebuilds the list as an ArrayList, creating each entry through Attachment.CREATOR.
        this.attachments = in.createTypedArrayList(Attachment.CREATOR);
        this.lastUpdated = in.readLong();
        this.title = in.readString();
    }
}
