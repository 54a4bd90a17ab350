/*
 * Describes one gradable piece of course content for the course timeline: its content and
 * grade-column ids, content type, support level, grade, counts of items to grade and to post, a
 * content attribute, a view URL and a web-only flag. writeToParcel and the Parcel constructor
 * flatten and rebuild these fields in one shared order, which differs from the declaration order,
 * so a new field must go into both at the same position. Enums travel as ordinals with -1 standing
 * for null, while the nested Grade and ContentAttribute travel as Parcelables.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursetimeline;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public class GradableContent implements Parcelable {

    public String columnId;
    public String contentId;
    public ContentType contentType;

    public GradableType gradableType;
    public Grade grade;

    public int toGradeCount;
    public int toPostCount;

    public ContentAttribute contentAttribute;

    public GradableContent() { }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public GradableType getGradableType() {
        return gradableType;
    }

    public void setGradableType(GradableType gradableType) {
        this.gradableType = gradableType;
    }

    public int getToPostCount() {
        return toPostCount;
    }

    public void setToPostCount(int toPostCount) {
        this.toPostCount = toPostCount;
    }

    public int getToGradeCount() {
        return toGradeCount;
    }

    public void setToGradeCount(int toGradeCount) {
        this.toGradeCount = toGradeCount;
    }

    public ContentAttribute getContentAttribute() {
        return contentAttribute;
    }

    public void setContentAttribute(ContentAttribute contentAttribute) {
        this.contentAttribute = contentAttribute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String viewUrl;

    public boolean webOnly;

    @Deprecated
    public boolean isWebOnly() {
        return webOnly;
    }

    @Deprecated
    public void setWebOnly(boolean webOnly) {
        this.webOnly = webOnly;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contentType == null ? -1 : this.contentType.ordinal());
        // writeParcelable records the concrete class, so a subclass such as LinkAttribute comes
        // back as that subclass when it is read with a loader that can find it.
        dest.writeParcelable(this.contentAttribute, flags);
        dest.writeInt(this.toGradeCount);
        dest.writeInt(this.toPostCount);
        dest.writeString(this.columnId);
        dest.writeString(this.contentId);
        dest.writeParcelable(this.grade, flags);
        // The boolean is packed into one byte, 1 or 0, and read back with a nonzero test.
        dest.writeByte(this.webOnly ? (byte) 1 : (byte) 0);
        dest.writeString(this.viewUrl);
        // The type is written last, as its ordinal rather than its mValue code, so the constructor
        // decodes it with values() rather than fromValue.
        dest.writeInt(this.gradableType == null ? -1 : this.gradableType.ordinal());
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GradableContent> CREATOR = new Parcelable.Creator<GradableContent>() {
        @Override
        public GradableContent createFromParcel(Parcel source) {
            return new GradableContent(source);
        }

        @Override
        public GradableContent[] newArray(int size) {
            return new GradableContent[size];
        }
    };

    public GradableContent(Parcel in) {
        int tmpContentType = in.readInt();
        // An ordinal of 0 picks the first ContentType constant; -1 restores null.
        this.contentType = tmpContentType == -1 ? null : ContentType.values()[tmpContentType];
        this.contentAttribute = in.readParcelable(ContentAttribute.class.getClassLoader());
        this.toGradeCount = in.readInt();
        this.toPostCount = in.readInt();
        this.columnId = in.readString();
        this.contentId = in.readString();
        this.grade = in.readParcelable(Grade.class.getClassLoader());
        this.webOnly = in.readByte() != 0;
        this.viewUrl = in.readString();
        int tmpGradableType = in.readInt();
        this.gradableType = tmpGradableType == -1 ? null : GradableType.values()[tmpGradableType];
    }

    /**
     * Each constant also carries a code in mValue starting at 1, separate from its ordinal, which
     * starts at 0.
     */
    public enum GradableType {
        SUPPORTED(1), UNSUPPORTED(2), UNKNOWN(3);
        public int mValue;

        GradableType(int value) {
            this.mValue = value;
        }

        /**
         * Maps a code to its constant, so 3 gives UNKNOWN. Unlike the other enums here, it never
         * returns null: any unmatched code, such as 0 or 7, falls back to UNSUPPORTED.
         */
        public static GradableType fromValue(int value) {
            for (GradableType gradableType : GradableType.values()) {
                if (gradableType.mValue == value) {
                    return gradableType;
                }
            }
            return UNSUPPORTED;
        }
    }
}
