/*
 * Describes one course content entry (its type, typed attribute, ids, URLs, download state and
 * timestamps) and lets it pass through an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. The type is read first because
 * getAttributeClassloader uses it to choose the class loader for the attribute that follows.
 * Fields outside that sequence, such as description, rwdUrl, totalItemsCount, isNew and the ally
 * and conditional availability details, come back at their defaults after a round trip.
 */
package com.melnofen.android.coursecontent.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;

/**
 * T fixes the attribute's subtype for callers of getContentAttribute and setContentAttribute; the
 * parcel path reads the attribute back without checking T.
 */
public class ContentItem<T extends ContentAttribute> implements Parcelable {
    public T contentAttribute;
    public String description;
    public ContentType type;
    public int totalItemsCount;
    public boolean isGroup;
    public String contentId;
    public String viewUrl;
    public String rwdUrl;
    /**
     * NONE after the default constructor, but may be null after unparcelling when -1 was written.
     */
    public DownloadStatus downloadStatus;
    public long downloadedTimestamp;
    public long updatedTimestamp;
    public boolean isNew;
    public ConditionalAvailabilitySettings conditionalAvailabilitySettings;
    public AllyDetails allyDetails;

    public ContentItem() {
        // Starts at NONE so that a freshly built item reports NONE rather than null to status
        // comparisons.
        downloadStatus = DownloadStatus.NONE;
    }

    public ContentItem(Parcel in) {
        int typeOrdinal = in.readInt();
        // -1 marks a null type; any other value indexes ContentType.values(), so writer and reader
        // depend on the same enum order.
        type = (typeOrdinal == -1) ? null : ContentType.values()[typeOrdinal];
        // Depends on the type read just above, so this line must stay after it.
        contentAttribute = in.readParcelable(getAttributeClassloader());
        contentId = in.readString();
        viewUrl = in.readString();
        int downloadStatusTyep = in.readInt();
        // Same -1 convention; this uses the enum ordinal, not DownloadStatus.getValue.
        downloadStatus = (downloadStatusTyep == -1) ? null : DownloadStatus.values()[downloadStatusTyep];
        downloadedTimestamp = in.readLong();
        updatedTimestamp = in.readLong();
        // The group flag is stored as one byte, where any non-zero value means true.
        isGroup = in.readByte() != 0;
    }

    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel in) {
            return new ContentItem(in);
        }

        @Override
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };

    public AllyDetails getAllyDetails() {
        return allyDetails;
    }

    /**
     * Picks the class loader used to read the parcelled attribute. A null type uses the base
     * attribute class loader.
     */
    public ClassLoader getAttributeClassloader() {

        if (type == null) {
            return ContentAttribute.class.getClassLoader();
        }
        // Types that share an attribute class are grouped; for example, YOUTUBE_MASHUP and
        // KALTURA_MEDIA both get DocumentAttribute's loader. Any type not listed falls back to the
        // base ContentAttribute loader.
        switch (type) {
            case FLICKER_MASHUP:
            case DOCUMENT:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case KALTURA_MEDIA:
                return DocumentAttribute.class.getClassLoader();

            case LINK:
                return LinkAttribute.class.getClassLoader();

            case TEST:
            case ASSIGNMENT:
            case TURNITIN:
            case SURVEY:
                return AssessmentAttribute.class.getClassLoader();

            case DISCUSSION_THREAD:
                return DiscussionThreadAttribute.class.getClassLoader();

            case GRADED_DISCUSSION_THREAD:
                return GradedDiscussionThreadAttribute.class.getClassLoader();

            case DISCUSSION_GROUP:
                return DiscussionGroupAttribute.class.getClassLoader();

            case FOLDER:
                return FolderAttribute.class.getClassLoader();

            default:
                return ContentAttribute.class.getClassLoader();
        }
    }

    public ConditionalAvailabilitySettings getConditionalAvailabilitySettings() {
        return conditionalAvailabilitySettings;
    }

    public T getContentAttribute() {
        return contentAttribute;
    }

    public String getContentId() {
        return contentId;
    }

    public String getDescription() {
        return description;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public long getDownloadedTimestamp() {
        return downloadedTimestamp;
    }

    public String getRwdUrl() {
        return rwdUrl;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public ContentType getType() {
        return type;
    }

    public long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAllyDetails(AllyDetails allyDetails) {
        this.allyDetails = allyDetails;
    }

    public void setConditionalAvailabilitySettings(ConditionalAvailabilitySettings conditionalAvailabilitySettings) {
        this.conditionalAvailabilitySettings = conditionalAvailabilitySettings;
    }

    public void setContentAttribute(T contentAttribute) {
        this.contentAttribute = contentAttribute;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownloadedTimestamp(long downloadedTimestamp) {
        this.downloadedTimestamp = downloadedTimestamp;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in exactly the order the Parcel constructor reads: type, attribute, contentId,
        // viewUrl, status, the two timestamps, then the group flag.
        parcel.writeInt(type == null ? -1 : type.ordinal());
        // writeParcelable records the attribute's class along with its data, so readParcelable can
        // rebuild the concrete subtype with the loader chosen from type.
        parcel.writeParcelable(contentAttribute, i);
        parcel.writeString(contentId);
        parcel.writeString(viewUrl);
        parcel.writeInt(downloadStatus == null ? -1 : downloadStatus.ordinal());
        parcel.writeLong(downloadedTimestamp);
        parcel.writeLong(updatedTimestamp);
        parcel.writeByte((byte) (isGroup ? 1 : 0));
    }
}
