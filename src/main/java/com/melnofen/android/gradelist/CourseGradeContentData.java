/*
 * A Parcelable holder for a content type, its attribute and an optional grade, read by the grade
 * list view holder when a row has no GradableContent. Parceling writes grade, attribute, then the
 * type's ordinal, and the Parcel constructor reads them back in exactly that order.
 */
package com.melnofen.android.gradelist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public class CourseGradeContentData implements Parcelable {
    public Grade            grade;
    public ContentAttribute contentAttribute;
    public ContentType      contentType;

    public CourseGradeContentData(ContentType contentType, ContentAttribute contentAttribute, Grade grade) {
        this.grade = grade;
        this.contentAttribute = contentAttribute;
        this.contentType = contentType;
    }

    @NonNull
    public ContentAttribute getContentAttribute() {
        return this.contentAttribute;
    }

    @NonNull
    public ContentType getContentType() {
        return this.contentType;
    }

    @Nullable
    public Grade getGrade() {
        return this.grade;
    }

    public void setContentAttribute(ContentAttribute attribute) {
        this.contentAttribute = attribute;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setGrade(@Nullable Grade grade) {
        this.grade = grade;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other misreads the parcel.
     */
    public CourseGradeContentData(Parcel in) {
        grade = in.readParcelable(Grade.class.getClassLoader());
        contentAttribute = in.readParcelable(ContentAttribute.class.getClassLoader());
        int typeOrd;
        typeOrd = in.readInt();
        // -1 marks a null type, and any other value indexes ContentType.values(), so the ordinal
        // only holds if the enum order is the same on both sides; for example, ordinal 2 always
        // maps to the third constant.
        contentType = typeOrd == -1 ? null : ContentType.values()[typeOrd];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(grade, flags);
        dest.writeParcelable(contentAttribute, flags);
        // Null is stored as -1 because ordinals start at 0.
        dest.writeInt((contentType == null) ? -1 : contentType.ordinal());
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CourseGradeContentData> CREATOR = new Parcelable.Creator<CourseGradeContentData>() {
        @Override
        public CourseGradeContentData createFromParcel(Parcel in) {
            return new CourseGradeContentData(in);
        }

        @Override
        public CourseGradeContentData[] newArray(int size) {
            return new CourseGradeContentData[size];
        }
    };

}
