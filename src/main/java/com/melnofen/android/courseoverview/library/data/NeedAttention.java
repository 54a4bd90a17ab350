/*
 * Describes one course item needing attention and supports value equality and Parcel round trips.
 * Its fields are a title, a content type and attribute, an optional due time, a GradeSummary of
 * counts and a GradingType. Nullable enums are written as ints with -1 for null: ContentType by
 * ordinal, GradingType by its own code. The Parcel constructor decodes each field back in the
 * order writeToParcel uses. equals, hashCode and toString all cover the same six fields.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

public class NeedAttention implements Parcelable {

    public enum GradingType {
        SUPPORTED(0),
        UNSUPPORTED(1),
        UNKNOWN(2);

        private final int mValue;

        GradingType(int value) {
            mValue = value;
        }

        /**
         * Returns null for a code that matches no constant, such as 5. As a result, the Parcel
         * constructor yields a null grading type both for -1 and for unknown codes.
         */
        public static GradingType fromValue(int value) {
            for (GradingType type : values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return null;
        }

        public int value() {
            return mValue;
        }
    }

    public String mTitle;
    public ContentType mContentType;
    public ContentAttribute mContentAttribute;
    /**
     * Boxed so that "no due time" can be null. writeValue keeps that null through the parcel.
     */
    public Long mDueTime;
    public GradeSummary mGradeSummary;
    /**
     * Defaults to SUPPORTED when built with the no-arg constructor. The Parcel constructor
     * overwrites it, possibly with null.
     */
    public GradingType mGradingType = GradingType.SUPPORTED;

    public NeedAttention() {
    }

    public String getTitle() {
        return mTitle;
    }

    public ContentType getContentType() {
        return mContentType;
    }

    public ContentAttribute getContentAttribute() {
        return mContentAttribute;
    }

    public Long getDueTime() {
        return mDueTime;
    }

    public GradeSummary getGradeSummary() {
        return mGradeSummary;
    }

    public GradingType getGradingType() {
        return mGradingType;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContentType(ContentType contentType) {
        mContentType = contentType;
    }

    public void setContentAttribute(ContentAttribute contentAttribute) {
        mContentAttribute = contentAttribute;
    }

    public void setDueTime(Long dueTime) {
        mDueTime = dueTime;
    }

    public void setGradeSummary(GradeSummary gradeSummary) {
        mGradeSummary = gradeSummary;
    }

    public void setGradingType(GradingType gradingType) {
        mGradingType = gradingType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NeedAttention that = (NeedAttention) o;

        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        if (mContentType != that.mContentType) return false;
        if (mContentAttribute != null ? !mContentAttribute.equals(that.mContentAttribute) : that.mContentAttribute != null) return false;
        if (mDueTime != null ? !mDueTime.equals(that.mDueTime) : that.mDueTime != null) return false;
        if (mGradeSummary != null ? !mGradeSummary.equals(that.mGradeSummary) : that.mGradeSummary != null) return false;
        // Grading types compare by their int code. Both null counts as equal; only one null counts
        // as unequal.
        return !(mGradingType != null ? that.mGradingType == null || mGradingType.value() != that.mGradingType.value() : that.mGradingType != null);

    }

    @Override
    public int hashCode() {
        int result = mTitle != null ? mTitle.hashCode() : 0;
        result = 31 * result + (mContentType != null ? mContentType.hashCode() : 0);
        result = 31 * result + (mContentAttribute != null ? mContentAttribute.hashCode() : 0);
        result = 31 * result + (mDueTime != null ? mDueTime.hashCode() : 0);
        result = 31 * result + (mGradeSummary != null ? mGradeSummary.hashCode() : 0);
        // Uses the enum's own hashCode. Each code belongs to exactly one constant, so objects that
        // are equal under equals still get the same hash.
        result = 31 * result + (mGradingType != null ? mGradingType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The grading type is shown as its int code, or null.
        return "NeedAttention{" +
                "mTitle='" + mTitle + '\'' +
                ", mContentType=" + mContentType +
                ", mContentAttribute=" + mContentAttribute +
                ", mDueTime=" + mDueTime +
                ", mGradeSummary=" + mGradeSummary +
                ", mGradingType=" + (mGradingType != null ? mGradingType.value() : null) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        // The constructor indexes ContentType.values() with this ordinal, so writer and reader
        // must share the same constant order.
        dest.writeInt(this.mContentType == null ? -1 : this.mContentType.ordinal());
        dest.writeParcelable(this.mContentAttribute, flags);
        dest.writeValue(this.mDueTime);
        dest.writeParcelable(this.mGradeSummary, flags);
        dest.writeInt(this.mGradingType != null ? this.mGradingType.value() : -1);
    }

    public NeedAttention(Parcel in) {
        this.mTitle = in.readString();
        int tmpMContentType = in.readInt();
        // Any value other than -1 is used directly as an array index, so it must lie within the
        // range of ContentType's constants.
        this.mContentType = tmpMContentType == -1 ? null : ContentType.values()[tmpMContentType];
        this.mContentAttribute = in.readParcelable(ContentAttribute.class.getClassLoader());
        // readValue returns Object, hence the cast. A null written by writeValue comes back as
        // null.
        this.mDueTime = (Long) in.readValue(Long.class.getClassLoader());
        this.mGradeSummary = in.readParcelable(GradeSummary.class.getClassLoader());
        int tmpMGradingType = in.readInt();
        // -1 maps to null explicitly. Other codes go through fromValue, which may also return
        // null.
        this.mGradingType = tmpMGradingType == -1 ? null : GradingType.fromValue(tmpMGradingType);
    }

    public static final Parcelable.Creator<NeedAttention> CREATOR = new Parcelable.Creator<NeedAttention>() {
        @Override
        public NeedAttention createFromParcel(Parcel source) {
            return new NeedAttention(source);
        }

        @Override
        public NeedAttention[] newArray(int size) {
            return new NeedAttention[size];
        }
    };
}
