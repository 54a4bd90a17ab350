/*
 * Holds one course content item's id, view URL, content type, typed attribute and file id, and
 * carries them across Android parcels. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. The type is read before the attribute so
 * that the attribute can be loaded with a class loader chosen from that type. The CREATOR is the
 * entry point Android uses to rebuild instances.
 */
package com.melnofen.android.contentloaddetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;

public class ContentDetail<T extends ContentAttribute> implements Parcelable {
    public String contentId;
    public String viewUrl;
    public ContentType type;

    public T attribute;
    public String fileId;

    public ContentDetail() {

    }

    public T getAttribute() {
        return attribute;
    }

    /**
     * Chooses a class loader by content type. TEST, ASSIGNMENT and SURVEY share
     * AssessmentAttribute, and any type not listed falls back to the ContentAttribute loader.
     */
    public ClassLoader getAttributeClassloader() {
        switch (type)   {
            case DOCUMENT:  return DocumentAttribute.class.getClassLoader();
            case LINK:      return LinkAttribute.class.getClassLoader();
            case TEST:
            case ASSIGNMENT:
            case SURVEY: return AssessmentAttribute.class.getClassLoader();
            case DISCUSSION_THREAD: return DiscussionThreadAttribute.class.getClassLoader();
            case GRADED_DISCUSSION_THREAD: return GradedDiscussionThreadAttribute.class.getClassLoader();
            case DISCUSSION_GROUP: return DiscussionGroupAttribute.class.getClassLoader();
            case FOLDER: return FolderAttribute.class.getClassLoader();

            default: return ContentAttribute.class.getClassLoader();
        }
    }

    public String getContentId() {
        return contentId;
    }

    public String getFileId() {
        return fileId;
    }

    public ContentType getType() {
        return type;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setAttribute(T attribute) {
        this.attribute = attribute;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeString(this.viewUrl);
        // The enum is stored as its ordinal, with -1 marking null. For example, the third
        // ContentType constant is written as 2, so reordering the constants changes how earlier
        // parcels decode.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // writeParcelable records the attribute's class name with its data, which is why reading
        // it back needs a class loader that can find that class.
        dest.writeParcelable(this.attribute, flags);
        dest.writeString(fileId);
    }

    /**
     * Reads must match the write order in writeToParcel exactly: contentId, viewUrl, type,
     * attribute, fileId. Adding or moving a field means changing both methods.
     */
    public ContentDetail(Parcel in) {
        this.contentId = in.readString();
        this.viewUrl = in.readString();
        int tmpType = in.readInt();
        // A parcel written with a null type uses the base attribute class loader, because
        // getAttributeClassloader switches on type.
        this.type = tmpType == -1 ? null : ContentType.values()[tmpType];
        this.attribute = in.readParcelable(type == null ? ContentAttribute.class.getClassLoader() : getAttributeClassloader());
        fileId = in.readString();
    }

    /**
     * Required by Parcelable so that readParcelable and similar calls can rebuild a ContentDetail.
     * newArray returns an array of null slots.
     */
    public static final Creator<ContentDetail> CREATOR = new Creator<ContentDetail>() {
        @Override
        public ContentDetail createFromParcel(Parcel source) {
            return new ContentDetail(source);
        }

        @Override
        public ContentDetail[] newArray(int size) {
            return new ContentDetail[size];
        }
    };
}
