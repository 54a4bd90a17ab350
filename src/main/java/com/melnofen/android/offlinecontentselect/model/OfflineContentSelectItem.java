/*
 * Holds one selectable content entry and makes it Parcelable: its content type, id, title,
 * selection status and attribute. writeToParcel and the Parcel constructor must handle the same
 * five fields in the same order. The two enums travel as ordinals, with -1 standing for null. The
 * attribute is nested as its own Parcelable.
 */
package com.melnofen.android.offlinecontentselect.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

public class OfflineContentSelectItem implements Parcelable {
    public ContentType contentType;
    public String contentId;
    public String title;
    public SelectStatus selectStatus;
    public ContentAttribute attribute;

    public static final Creator<OfflineContentSelectItem> CREATOR = new Creator<OfflineContentSelectItem>() {
        @Override
        public OfflineContentSelectItem createFromParcel(Parcel parcel) {
            return new OfflineContentSelectItem(parcel);
        }

        @Override
        public OfflineContentSelectItem[] newArray(int size) {
            return new OfflineContentSelectItem[size];
        }
    };

    public ContentAttribute getAttribute() {
        return this.attribute;
    }

    public String getContentId() {
        return this.contentId;
    }

    public SelectStatus getSelectStatus() {
        return this.selectStatus;
    }

    public String getTitle() {
        return this.title;
    }

    public ContentType getType() {
        return this.contentType;
    }

    public void setAttribute(ContentAttribute contentAttribute) {
        this.attribute = contentAttribute;
    }

    public void setContentId(String id) {
        this.contentId = id;
    }

    public void setSelectStatus(SelectStatus selectStatus) {
        this.selectStatus = selectStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(ContentType type) {
        this.contentType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal encoding ties parcelled data to the current order of the ContentType
        // constants, so reordering them would make already written parcels decode to a different
        // type.
        dest.writeInt(this.contentType == null ? -1 : this.contentType.ordinal());
        dest.writeString(contentId);
        dest.writeString(title);
        dest.writeInt(this.selectStatus != null ? this.selectStatus.ordinal() : -1);
        // The attribute is written through its own Parcelable support, and the constructor reads
        // it back with ContentAttribute's class loader.
        dest.writeParcelable(this.attribute, flags);
    }

    public OfflineContentSelectItem(Parcel in) {
        int tmpContentType = in.readInt();
        // -1 decodes back to null. Any other value is used as an index into values(), so it must
        // be a valid ordinal; for example, 0 gives the first declared ContentType.
        this.contentType = tmpContentType == -1 ? null : ContentType.values()[tmpContentType];
        this.contentId = in.readString();
        this.title = in.readString();
        int tmpSelectStatus = in.readInt();
        this.selectStatus = tmpSelectStatus == -1 ? null : SelectStatus.values()[tmpSelectStatus];
        this.attribute = in.readParcelable(ContentAttribute.class.getClassLoader());
    }

    /**
     * Every field starts null here and is filled through the setters.
     */
    public OfflineContentSelectItem() {

    }
}
