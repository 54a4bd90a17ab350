/*
 * Submit-side parameters layered on the shared course fields: an anonymous flag, the message
 * content, a title and a list of DocumentAttribute attachments. Unlike the load side, equality
 * requires the exact same runtime class. The attachment list takes part in equality and hashing
 * through the list's own equals and hashCode, so element order and each attachment's own equality
 * both matter.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import java.util.List;

public class BaseSubmitParams extends BaseParams {
    public boolean anonymous;
    public String content;

    /**
     * Held by reference: the setter keeps the caller's list and the getter returns that same list,
     * so changes made by either side show on the other.
     */
    public List<DocumentAttribute> attachments;
    public String title;

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<DocumentAttribute> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<DocumentAttribute> attachments) {
        this.attachments = attachments;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        // A null list is written as a -1 count and reads back as null from createTypedArrayList,
        // while an empty list reads back empty. Null and empty therefore stay distinct across
        // parceling.
        dest.writeTypedList(this.attachments);
        dest.writeString(this.title);
    }

    public BaseSubmitParams(Parcel in) {
        super(in);
        this.anonymous = in.readByte() != 0;
        this.content = in.readString();
        // Rebuilds each element through DocumentAttribute.CREATOR, so the element type must stay
        // Parcelable with that creator.
        this.attachments = in.createTypedArrayList(DocumentAttribute.CREATOR);
        this.title = in.readString();
    }

    public static final Parcelable.Creator<BaseSubmitParams> CREATOR = new Parcelable.Creator<BaseSubmitParams>() {
        @Override
        public BaseSubmitParams createFromParcel(Parcel source) {
            return new BaseSubmitParams(source);
        }

        @Override
        public BaseSubmitParams[] newArray(int size) {
            return new BaseSubmitParams[size];
        }
    };

    public BaseSubmitParams() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // BaseSubmitParams or a different subclass, even with equal field values.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        BaseSubmitParams that = (BaseSubmitParams) o;

        if (isAnonymous() != that.isAnonymous()) return false;
        if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null)
            return false;
        // Compares the lists element by element in order, so the same attachments in a different
        // order are not equal.
        if (getAttachments() != null ? !getAttachments().equals(that.getAttachments()) : that.getAttachments() != null)
            return false;
        return getTitle() != null ? getTitle().equals(that.getTitle()) : that.getTitle() == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (isAnonymous() ? 1 : 0);
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        // A null list contributes 0 and an empty list contributes 1, the standard List hash of no
        // elements.
        result = 31 * result + (getAttachments() != null ? getAttachments().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
